/*
 * execute either shows a confirmation dialog that runs LockedRun when the user confirms, or runs
 * LockedRun at once. LockedRun tests and sets the shared dirty flag under the flag's lock, so two
 * quick taps cannot both get through.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Action of an operation step. An action whose meta asks for confirmation runs only after the
 * user confirms it. While the frame's lock flag is set (an action is being processed), a new
 * run is skipped; the frame clears the flag when the processing ends.
 */
public final class CallbackAction implements Action {

    public final Context context;

    public final ActionMetaMto actionMeta;

    public final Action action;

    public final LockedDirtyFlag lock;

    public CallbackAction(Context context, ActionMetaMto actionMeta, Action action, LockedDirtyFlag lock) {
        this.context = context;
        this.actionMeta = actionMeta;
        this.action = action;
        this.lock = lock;
    }

    @Override
    public final void execute() {
        if (actionMeta.isConfirm()) {
            new ConfirmDialogAction(context, actionMeta.getLabel(), actionMeta.getConfirmationText(),
                    actionMeta.getLabel(), new LockedRun()).execute();
        } else {
            new LockedRun().execute();
        }
    }

    /**
     * Runs the action once the flag is taken.
     */
    public final class LockedRun implements Action {

        @Override
        public void execute() {
            lock.lock.lock();
            try {
                if (lock.dirty) {
                    // The flag is already set, so this run is dropped, not queued.
                    return;
                }
                lock.dirty = true;
            } finally {
                lock.lock.unlock();
            }
            // Runs after the lock is released, so other runs wait only for the flag test, not for
            // the action.
            action.execute();
        }
    }
}
