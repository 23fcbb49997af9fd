/*
 * Converts a throwable from network I/O into a NetworkException subtype. Socket timeouts become
 * NetworkTimeoutException. Other IOExceptions become OfflineException when offline detection is
 * requested and no connected active network exists; otherwise they become a plain
 * NetworkException. Unchecked throwables are rethrown unchanged, and any other checked throwable
 * is wrapped in IllegalStateException and thrown. The class also holds a set of TLS protocol names
 * limited to TLSv1.2 and TLSv1.3.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashSet;

public final class NetworkErrors {
    public static NetworkException toNetworkException(final Context context,
                                                      final Throwable cause,
                                                      final String message,
                                                      final boolean tryDetectOffline) {
        // A null message falls back to the cause's own message.
        final String actualMessage = message == null ? cause.getMessage() : message;
        // This check must come before the IOException test because SocketTimeoutException is
        // itself an IOException; in the other order, timeouts would be reported as generic network
        // errors.
        if (cause instanceof SocketTimeoutException) {
            return new NetworkTimeoutException(actualMessage, cause);
        }
        if (cause instanceof IOException) {
            if (tryDetectOffline) {
                // Context is dereferenced only on this path, so it is needed only when
                // tryDetectOffline is true.
                final ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // No active network counts as offline, and so does one that exists but is not
                // connected.
                final boolean isOnline = networkInfo != null && networkInfo.isConnected();
                if (!isOnline) {
                    return new OfflineException(message, cause);
                }
            }
            return new NetworkException(actualMessage, cause);
        }
        // Unchecked throwables and Errors propagate as they are instead of being converted.
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(
                "Checked exception of type '" + cause.getClass() + "' passed to handleThrowable()", cause);
    }

    // TLSv1.2 and newer
    public static final HashSet tlsProtocols;
    static {
        final HashSet allProtocols = new HashSet<>();
        allProtocols.add("TLSv1");
        allProtocols.add("TLSv1.1");
        allProtocols.add("TLSv1.2");
        allProtocols.add("TLSv1.3");
        // This set is filled once during class initialisation with only the two newest protocol
        // names.
        tlsProtocols = new HashSet<>();
        tlsProtocols.add("TLSv1.2");
        tlsProtocols.add("TLSv1.3");
    }
}
