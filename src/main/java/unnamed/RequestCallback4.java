package unnamed;

/**
 * Lifecycle callbacks for one request, with the result delivered to onSuccess.
 */
public interface RequestCallback4<T> {
	void onCancel();

	void onError(Throwable paramThrowable, AuthResultType paramAuthResultType);

	void onFinish(boolean paramBoolean);

	void onLoading(boolean paramBoolean);

	void onSuccess(T paramT);

	void onStart();

	void onComplete();
}
