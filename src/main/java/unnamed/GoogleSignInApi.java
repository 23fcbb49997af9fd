/*
 * Holds the shared API descriptor for Google sign-in, built once in the static initializer from a
 * new client key and a SignInClientBuilder under the name Auth.GOOGLE_SIGN_IN_API.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInApi {
    public static final ApiClientBase<GoogleSignInOptions> GOOGLE_SIGN_IN_API;
    static {
        ApiClientBase.ClientKey builder = new ApiClientBase.ClientKey<>();
        new AuthClientBuilder();
        SignInClientBuilder factory = new SignInClientBuilder();
        ApiClientBase<AuthOptions> api = AuthApis.api;
        GOOGLE_SIGN_IN_API = new ApiClientBase<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API", factory, builder);
    }
}
