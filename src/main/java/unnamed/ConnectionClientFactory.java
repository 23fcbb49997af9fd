/*
 * Builds an ApiConnectionClient for a client builder, handing over context, looper, settings and
 * both listeners unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ConnectionClientFactory extends ApiClientBase.ClientBuilderBase {
    @Override
    public final ApiClientBase.ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        // Callers must pass NoOptions here; any other options type throws ClassCastException.
        ApiClientBase.ApiOptions.NoOptions options2 = (ApiClientBase.ApiOptions.NoOptions) options;
        return new ApiConnectionClient(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
