/*
 * GoogleSignInOptions client built on gL whose resolveAvailability computes a code once and keeps
 * it in a static field shared by all instances, so later calls return the stored value.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

@Deprecated
public final class SignInApiClient extends gL<GoogleSignInOptions> {
    /**
     * 1 means not yet resolved; resolution stores 2, 3 or 4, none of which triggers a new check.
     */
    public static int cachedAvailability = 1;

    public SignInApiClient(Context context, f7 api, f7.d options, gL.a settings) {
        super(context, api, options, settings);
    }

    // Determines the availability state once and caches it for later calls.
    public final synchronized int resolveAvailability() {
        int availability = cachedAvailability;
        if (availability == 1) {
            Context context = a;
            mL checker = lL.d;
            int status = checker.b(context, 12451000);
            // Status 0 yields 4; otherwise 3 when checker.a gives null and the fallback module
            // lookup returns nonzero, else 2.
            if (status == 0) {
                availability = 4;
                cachedAvailability = 4;
            } else if (checker.a(status, context, null) == null
                    && DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback") != 0) {
                availability = 3;
                cachedAvailability = 3;
            } else {
                availability = 2;
                cachedAvailability = 2;
            }
        }
        return availability;
    }
}
