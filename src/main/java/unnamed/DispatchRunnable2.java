/*
 * Runnable that performs one of eight fixed calls on a stored target, chosen by kind. Kinds 0 to 6
 * each cast the target to a specific type; any other kind treats it as a TextInputLayout and
 * requests layout on its o field.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Cs0.c) this.target).a();
                return;
            case 1:
                ((Wh.d) this.target).c();
                return;
            case 2:
                Lh.d callback = (Lh.d) ((Bj.b) this.target);
                // Calls z() only while p equals Lh.f.OPENED; otherwise the run does nothing.
                if (callback.this$0.p == Lh.f.OPENED) {
                    callback.this$0.z();
                    return;
                }
                return;
            case 3:
                ((MZ) this.target).cancel(true);
                return;
            case 4:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // g() runs only when f.b() returns true.
                if (firebaseMessaging.f.b()) {
                    firebaseMessaging.g();
                    return;
                }
                return;
            case 5:
                ((rg0) this.target).o();
                return;
            case 6:
                ((Ax) this.target).a();
                return;
            default:
                ((TextInputLayout) this.target).o.requestLayout();
                return;
        }
    }

    /**
     * Shorthand for kind 0 with a Cs0.c target.
     */
    public DispatchRunnable2(Cs0.c target, Cs0 outer) {
        this.kind = 0;
        this.target = target;
    }
}
