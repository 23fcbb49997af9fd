package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of a push token request: kind 0 hands the token to the FcmTokenManager that asked for
 * it; a failed request is logged and leaves the stored token as it is.
 */
public final class TokenCallback implements OnCompleteListener<String> {

    public static final Logger2 LOG = LoggerFactory.getLogger(TokenCallback.class);

    public final int kind;
    public final Object target;

    public TokenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            LOG.warn("Push token request failed", task.getException());
            return;
        }
        switch (kind) {
            default:
                ((FcmTokenManager) target).storeToken(task.getResult());
                break;
        }
    }
}
