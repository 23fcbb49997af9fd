package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Stands in for the Mir Pay SDK's connection to the wallet (the SDK is served by no registry): the
 * wallet's device and wallet ids, the session, and the builder of the wallet's request intents. The
 * stand-in client never connects (no Mir Pay app), so none is made at run time.
 */
public final class TokenizationConnection {
    public final WalletInfo hostInfo;
    public final String sessionId;
    public final RequestBuilder requestBuilder;
    private final Context context;
    private final ServiceConnection serviceConnection;

    public TokenizationConnection(WalletInfo hostInfo, String sessionId, RequestBuilder requestBuilder, Context context, ServiceConnection serviceConnection) {
        this.hostInfo = hostInfo;
        this.sessionId = sessionId;
        this.requestBuilder = requestBuilder;
        this.context = context;
        this.serviceConnection = serviceConnection;
    }

    public void release() {
        context.unbindService(serviceConnection);
    }

    /** Builds the intent that opens the wallet's screen for a request. */
    public static final class RequestBuilder {
        private final String walletPackage;

        public RequestBuilder(String walletPackage) {
            this.walletPackage = walletPackage;
        }

        public PreparedRequest build(TokenizationRequest request) {
            Intent intent = new Intent().setPackage(walletPackage)
                    .putExtra("type", request.type.name())
                    .putExtra("sessionId", request.sessionId)
                    .putExtra("data", request.data);
            return new PreparedRequest(intent);
        }
    }

    public static final class PreparedRequest {
        public final Intent intent;

        public PreparedRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
