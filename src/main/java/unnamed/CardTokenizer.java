/*
 * Runs a card-tokenization round trip through TokenizationClient. tokenize stores the card and
 * connects with TokenizeCallback, which posts CardTokenizeTask with the wallet's device and wallet
 * IDs. ActivityRequestCallback turns encrypted card data into an ADD_CARD request and launches it
 * with startActivityForResult. The ResultListener registered by setup catches that activity's
 * result and reconnects with IntentResultCallback, whose parsed result goes to handleResult. The
 * onError handlers, non-OK results and token-less results all go through fail, which posts
 * DispatchRunnable on the main looper.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

public final class CardTokenizer implements SetupCallback {

    @Deprecated
    public static final Logger2 LOG = LoggerFactory.getLogger(CardTokenizer.class);
    public final Activity hostActivity;
    public final String bankId;
    public final ResultListener resultListener;
    /**
     * Rebuilt from the given PcdProvider on each tokenize call, replacing any earlier instance.
     */
    public MirPayTokenizer encryptor;

    /**
     * Card awaiting a token. handleResult clears it once a token arrives, so a later token result
     * without a new tokenize call posts nothing.
     */
    public MPayCardReference pendingCard;
    public MirPayErrorHandler pendingListener;

    public CardTokenizer(Activity hostActivity, String bankId) {
        this.hostActivity = hostActivity;
        this.bankId = bankId;
        this.resultListener = new ResultListener();
    }

    /**
     * Saves the card as pending state before connecting. The token comes back later through
     * ResultListener and handleResult, which read pendingCard rather than these arguments.
     */
    public void tokenize(MPayCardReference card, PcdProvider cardPcdProvider, CardDetailsActivity.MirPayErrorListener tokenizeListener) {

        String pattern = "Card '" + card.referenceId + "' tokenization started";
        LOG.log(pattern);

        pendingCard = card;
        pendingListener = tokenizeListener;

        encryptor = new MirPayTokenizer(cardPcdProvider);

        // A new TokenizeCallback is created for each call and captures this card and listener, so
        // its posted task does not depend on the pending fields.
        TokenizationClient.connect(new TokenizeCallback(card, tokenizeListener), hostActivity, bankId);
    }

    public void fail(PayErrorCode errorType, Throwable throwable) {
        // errorType may be null, and is then logged as null instead of failing on name().
        String pattern = "Token verification failed with an error '" + (errorType != null ? errorType.name() : null) + '\'';
        LOG.log(pattern);

        // Posting to the host activity's main looper makes DispatchRunnable run on the main
        // thread, whatever thread reports the failure.
        new Handler(hostActivity.getMainLooper()).post(new DispatchRunnable(this, errorType, throwable));
    }

    @Override
    public void setup(ActivityResultRegistry registry) {
        // The key is the fully qualified name of ResultListener, so every CardTokenizer instance
        // registers under the same key.
        String simpleName = ResultListener.class.getName();
        registry.registerView(resultListener, simpleName);
    }

    /**
     * A non-null token takes precedence over any error type. If no card is pending, the token is
     * dropped and nothing is posted.
     */
    public static void handleResult(CardTokenizer cardTokenizer, TokenizationClient.Result result) {
        String token = result.token;
        if (token != null) {
            MPayCardReference pendingCard = cardTokenizer.pendingCard;
            if (pendingCard != null) {
                new Handler(cardTokenizer.hostActivity.getMainLooper()).post(new IndexedTask(cardTokenizer, pendingCard, token, 2));
            }
            // Cleared even when nothing was pending, so the next token needs a fresh tokenize
            // call.
            cardTokenizer.pendingCard = null;
        } else {
            // A missing token means failure. The client status code is translated to a
            // PayErrorCode before it reaches fail.
            PayErrorCode type = StatusCodeMapper.statusMap.get(result.errorType);
            String pattern = "Card tokenization has not been completed with error '" + type + '\'';
            LOG.log(pattern);
            cardTokenizer.fail(type, null);
        }
    }

    public final class TokenizeCallback implements TokenizationClient.Callback {

        public final MirPayErrorHandler listener;
        public final MPayCardReference card;

        public TokenizeCallback(MPayCardReference card, CardDetailsActivity.MirPayErrorListener listener) {
            this.card = card;
            this.listener = listener;
        }

        @Override
        public void onConnection(TokenizationConnection connection) {
            WalletInfo data = connection.hostInfo;

            String deviceId = (String) data.deviceId;
            String walletId = (String) data.walletId;

            // Only the device and wallet IDs are passed on, so the connection can be released
            // right after posting.
            new Handler(hostActivity.getMainLooper()).post(new CardTokenizeTask(CardTokenizer.this, card, deviceId, walletId, (CardDetailsActivity.MirPayErrorListener) listener));
            connection.release();
        }

        @Override
        public void onError(TokenizationException type) {
            PayErrorCode type1 = StatusCodeMapper.statusMap.get(type.errorType);
            Throwable throwable = type.getCause();
            fail(type1, throwable);
        }

    }

    public final class ResultListener implements IdentifiedView {
        /**
         * Assigned by the registry through setup. Until then it is 0, so onResult accepts only
         * results with code 0.
         */
        public int requestCode;

        @Override
        public void setup(Entity entity, int code) {
            this.requestCode = code;
        }

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            // Results with any other request code are ignored and left for other listeners.
            if (this.requestCode != requestCode) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Success opens a new connection, and its IntentResultCallback parses the returned
                // Intent.
                TokenizationClient.connect(new IntentResultCallback(data), hostActivity, bankId);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                String pattern1 = "Card tokenization has been cancelled";
                LOG.log(pattern1);

                fail(PayErrorCode.CANCELLED, null);
            } else {
                // Any other result code, including RESULT_OK with null data, is reported as
                // INTERNAL_ERROR.
                String pattern2 = "Card tokenization has not been completed with unexpected error";
                LOG.log(pattern2);

                fail(PayErrorCode.INTERNAL_ERROR, null);
            }
        }
    }

    public final class ActivityRequestCallback implements TokenizationClient.Callback {
        public final MPayTokenizeData tokenizeData;
        /**
         * Must equal the code ResultListener received in setup, otherwise onResult ignores the
         * activity's result.
         */
        public final int requestCode;

        public ActivityRequestCallback(MPayTokenizeData tokenizeData, int requestCode) {
            this.tokenizeData = tokenizeData;
            this.requestCode = requestCode;
        }

        @Override
        public void onConnection(TokenizationConnection connection) throws TokenizationException {
            String pcd = tokenizeData.getPcd();

            String requestJson;
            try {
                // A JSONException is wrapped twice and ends as a TokenizationException with
                // INTERNAL_ERROR, thrown out of onConnection. A pcd of "X" yields the body
                // {"encryptedCardData":"X"}.
                try {
                    JSONObject object = new JSONObject();
                    object.put("encryptedCardData", pcd);
                    requestJson = object.toString();
                } catch (JSONException e) {
                    throw new RequestSerializationException("Failed to serialize CardRequest", e);
                }
            } catch (RequestSerializationException e) {
                TokenizationException exception = new TokenizationException("Failed to serialize request", ServiceStatus.ServiceStatusCode.INTERNAL_ERROR, e);
                throw exception;
            }

            // The request pairs the connection's sessionId with the JSON body. The built Intent is
            // launched, and its result returns through ResultListener.onResult.
            TokenizationRequest networkRequest = new TokenizationRequest(TokenizationRequest.Type.ADD_CARD, connection.sessionId, requestJson);
            Intent intent = connection.requestBuilder.build(networkRequest).intent;

            hostActivity.startActivityForResult(intent, requestCode);
            connection.release();
        }

        @Override
        public void onError(TokenizationException type) {
            PayErrorCode type1 = StatusCodeMapper.statusMap.get(type.errorType);
            Throwable throwable = type.getCause();
            fail(type1, throwable);
        }
    }

    public final class IntentResultCallback implements TokenizationClient.Callback {
        public final Intent data;

        public IntentResultCallback(Intent data) {
            this.data = data;
        }

        @Override
        public void onConnection(TokenizationConnection connection) {
            try {
                TokenizationClient.Result result = TokenizationClient.parseResult(data);

                // отсутствие результата считается отменой
                if (result != null) {
                    handleResult(CardTokenizer.this, result);
                } else {
                    fail(PayErrorCode.CANCELLED, null);
                }

            } catch (TokenizationException exception) {
                ServiceStatus.ServiceStatusCode exceptionType = exception.errorType;
                // The status code carried by the exception is mapped the same way as in the
                // onError handlers.
                PayErrorCode type = StatusCodeMapper.statusMap.get(exceptionType);

                String pattern = "Card tokenization has not been completed with error '" + type + '\'';
                LOG.log(pattern);
                fail(type, exception.getCause());
            } finally {
                // Released on every path, including when handleResult or fail throws.
                connection.release();
            }
        }

        @Override
        public void onError(TokenizationException type) {
            PayErrorCode type1 = StatusCodeMapper.statusMap.get(type.errorType);
            Throwable throwable = type.getCause();

            fail(type1, throwable);
        }
    }
}
