package unnamed;

public final class UpdateFlagAction implements Action {

    public final OperationProcess callback;

    public UpdateFlagAction(OperationProcess callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The flag is recomputed on each run as the OR of both flags, so it is set when either one
        // is set.
        callback.updateFlag(callback.isPrimaryFlagSet() || callback.isSecondaryFlagSet());
    }
}
