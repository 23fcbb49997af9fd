/*
 * Loader callback that only keeps a reference to the sign-in hub activity it was created for.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubCallback implements LoaderHost.Callback {
    public final SignInHubActivity activity;

    public SignInHubCallback(SignInHubActivity activity) {
        this.activity = activity;
    }
}
