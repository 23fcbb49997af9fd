/*
 * Uses one held object in two ways: onSuccess treats it as a ResultConsumer and forwards the
 * value, while resolve treats it as a Session and stores the completer. A wrong runtime type fails
 * with ClassCastException.
 */
package unnamed;

/**
 * Связывает освобождение сессии с ожидающим завершителем и передаёт
 * успешный результат потребителю.
 */
public final class ReleaseAdapter
        implements OnSuccessListener,
                   AsyncResultHelper.AsyncResultListener {

    public final Object session;

    public ReleaseAdapter(Object session) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object value) {
        ((ResultConsumer) session).accept(value);
    }

    @Override
    public Object resolve(final AsyncResultHelper.AsyncResultSource completer) {
        Session session = (Session) this.session;
        // Under the lock, the check rejects a second completer before any completer is stored.
        synchronized (session.lock) {
            Assertions.checkState(
                    "Release completer expected to be null",
                    session.releaseCompleter == null);
            session.releaseCompleter = completer;

            return "Release[session=" + session + "]";
        }
    }
}
