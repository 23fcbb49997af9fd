package unnamed;

public final class UpdateFlagAction implements Action {

    public final ContextSource callback;

    public UpdateFlagAction(ContextSource callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The operation is reported as finished; it counts as successful once it has started or
        // completed, as on the screen's back press.
        callback.onVisibilityChanged(callback.isSuccessful() || callback.isCompleted());
    }
}
