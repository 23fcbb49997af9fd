/*
 * Runs a follow-up step, chosen by kind, on the target object. Only kind 0 is handled, by casting
 * target to DialogFragment and dismissing it. Any other kind throws IllegalStateException, and a
 * target of another type fails the cast.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Called when a dialog's action has been carried out; kind picks what follows and target is the
 * dialog. Kind 0 closes the dialog.
 */
public final class DialogCallback implements Action {
    public final int kind;
    public final Object target;

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((DialogFragment) this.target).dismiss();
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
