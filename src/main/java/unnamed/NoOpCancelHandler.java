package unnamed;

/**
 * Реализация {@link MessageHandler}, не выполняющая никаких действий.
 */
public final class NoOpCancelHandler implements MessageHandler {

    /**
     * Messages are dropped, and cancel does nothing, so repeated calls have no effect.
     */
    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void cancel() {
    }

}
