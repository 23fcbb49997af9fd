package unnamed;

// Задача, выполняемая над базой данных.
public abstract class TransactionalTask extends DatabaseTask {


    public TransactionalTask(Database database) {
        super(database);
        // Only this constructor checks database for null. The two-argument one does not.
        Intrinsics.checkNotNullParameter("database", database); // NON-NLS
    }

    /**
     * Создаёт запрос, вызывает {@link #perform(RetryableRequest, Object)} для переданных
     * данных и освобождает запрос.
     */
    public void execute(Object data) {

        // The request is released in finally, so it is freed even when perform or getDeadline
        // throws.
        RetryableRequest request = createRequest();
        try {
            perform(request, data);

            request.getDeadline();

        } finally {
            release(request);
        }
    }

    /**
     * Выполняет конкретное действие над данными.
     *
     * @param request запрос, созданный в {@link #execute(Object)}.
     * @param data    данные, над которыми выполняется действие.
     */
    public abstract void perform(RetryableRequest request, Object data);

    public TransactionalTask(Database database, int ignored) {
        super(database);
    }

}
