package unnamed;

public class MutableLiveData<T> extends LiveDataBase<T> {
	public MutableLiveData() {
		super();
	}

	public MutableLiveData(Object value) {
		super(value);
	}

	/**
	 * @param value The new value
	 */
	@Override
	public void setValue(T value) {
		LiveDataBase.assertMainThread("setValue");
		version++;
		this.data = value;
		dispatchValue(null);
	}

	/**
	 * Stores the value as pending and schedules a main-thread dispatch only if none is pending yet,
	 * so only the latest pending value gets delivered.
	 *
	 * @param value The new value
	 */
	public final void postValue(T value) {
		boolean postTask;
		synchronized (dataLock) {
			postTask = pendingData == LiveDataBase.NOT_SET;
			pendingData = value;
		}
		if (!postTask) {
			return;
		}
		MainThreadExecutor.getInstance().postToMainThread(postValueRunnable);
	}
}
