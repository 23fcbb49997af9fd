/*
 * Completion handler for an FCM registration token request: the result string of a successful task
 * goes to FcmTokenManager.storeToken, and a failure is logged as a warning with its exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DispatchingCallback implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        FcmTokenManager manager = (FcmTokenManager) this.target;
        // Throws NullPointerException early if no manager was supplied.
        manager.getClass();
        if (task.isSuccessful()) {
            manager.storeToken((String) task.getResult());
        } else {
            String message = String.format("Fetching FCM registration token failed. Exception - %s", new Object[]{task.getException()});
            FcmTokenManager.LOG.warn(message);
        }
    }
}
