/*
 * Client builder whose createService casts the options argument to ClientOptions; a value of
 * another type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ApiClientBase.ClientBuilderBase
{
    @Override
    public final ApiClientBase.ServiceClient createService(Context context, Looper looper, ConnectionSettings settings, Object options, ClientConnection.ConnectionCallbacks callbacks, ClientConnection.ConnectionFailedListener failedListener)
    {
        ClientOptions clientOptions = (ClientOptions) options;

        throw null;
    }
}
