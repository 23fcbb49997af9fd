/*
 * Runs a pending action after an activity result, but only when the incoming code equals the one
 * stored by setup and the result is -1, Android's RESULT_OK.
 */
package unnamed;

import android.content.Intent;

public abstract class ActivityResultHandler3 implements Action, Action2, IdentifiedView {
    public int requestCode;
    public Entity pendingResult;
    public Action2 pendingAction;

    @Override
    public final void setup(Entity requester, int code) {
        this.pendingResult = requester;
        this.requestCode = code;
    }

    @Override
    public final void onResult(int resultCode, int result, Intent data) {
        if (this.requestCode == resultCode) {
            // Nothing runs while pendingAction is null or reports itself unavailable.
            if (this.pendingAction != null && this.pendingAction.isAvailable()) {
                if (result == -1) {
                    final Action2 m = this.pendingAction;
                    m.execute();
                }
            }
        }
    }
}
