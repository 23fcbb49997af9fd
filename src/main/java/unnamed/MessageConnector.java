/*
 * Keeps the settings for talking to the server (context, OkHttp client, url, protocol version and
 * retry flag) and uses them in two ways. openConnection builds a new executor from them, and
 * wrapIOException turns an IOException into a NetworkException built with the same retry flag.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;
import com.google.common.base.Preconditions;

/**
 * Opens one HTTP connection to the server per request.
 */
public final class MessageConnector {

    public final Context context;
    public final OkHttpClient client;
    public final String url;
    public final String protocolVersion;
    public final boolean retryEnabled;

    public MessageConnector(Context context, OkHttpClient client, String url, String protocolVersion, boolean retryEnabled) {
        // checkNotNull throws NullPointerException with the given text, so no connector exists
        // with a null context, client, url or protocol version; retryEnabled is a primitive and
        // needs no check.
        Preconditions.checkNotNull(context, "context must not be null!");
        Preconditions.checkNotNull(client, "client must not be null!");
        Preconditions.checkNotNull(url, "url must not be null!");
        Preconditions.checkNotNull(protocolVersion, "protocolVersion must not be null!");
        this.context = context;
        this.client = client;
        this.url = url;
        this.protocolVersion = protocolVersion;
        this.retryEnabled = retryEnabled;
    }

    public HttpRequestExecutor openConnection() {
        // Each call builds a new HttpRequestExecutor over the same shared client and settings;
        // nothing is kept between calls.
        return new HttpRequestExecutor(context, client, url, protocolVersion, retryEnabled);
    }

    public NetworkException wrapIOException(IOException e, String message) {
        // The retry flag goes along with the IOException and message, so errors are built with the
        // same setting as the connections.
        return NetworkErrors.toNetworkException(context, e, message, retryEnabled);
    }
}
