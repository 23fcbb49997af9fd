/*
 * Builds the account sign-in client from the context, looper, client settings, both listeners and
 * the options, which it treats as a SignInConfig.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ApiClientBase.ClientBuilderBase {

    @Override
    public final ApiClientBase.ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectionListener callbacks, ConnectionFailureListener onConnectionFailedListener) {

        // Options of any other type throw a ClassCastException here.
        SignInConfig config = (SignInConfig) options;
        return new AccountSignInClient(context, looper, clientSettings, config, callbacks, onConnectionFailedListener);
    }
}
