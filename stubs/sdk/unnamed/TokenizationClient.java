package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stands in for the Mir Pay SDK's tokenization client (the SDK is served by no registry). It
 * answers as a device without the Mir Pay app: the connection to the wallet fails with the SDK's
 * INTERNAL_ERROR, as the SDK's BindServiceTask reports when its remote service can't be bound, and
 * no wallet result can be read.
 */
public final class TokenizationClient {

    private TokenizationClient() {
    }

    public static void connect(Callback callback, Activity activity, String bankId) {
        callback.onError(new TokenizationException("Failed to bind remote service",
                ServiceStatus.ServiceStatusCode.INTERNAL_ERROR, null));
    }

    public static Result parseResult(Intent data) throws TokenizationException {
        throw new TokenizationException("Mir Pay is not installed", ServiceStatus.ServiceStatusCode.INTERNAL_ERROR, null);
    }

    /** The wallet's answer: the token it issued, or why it issued none. */
    public static final class Result {
        public final String token;
        public final ServiceStatus.ServiceStatusCode errorType;

        public Result(String token, ServiceStatus.ServiceStatusCode errorType) {
            this.token = token;
            this.errorType = errorType;
        }
    }

    public interface Callback {
        void onConnection(TokenizationConnection connection) throws TokenizationException;

        void onError(TokenizationException exception);
    }
}
