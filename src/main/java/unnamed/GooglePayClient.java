/*
 * Runs a blocking tokenization request on a new thread for each call and hands the outcome back on
 * the main looper. On success only the callback's GPayTokenizeData overload is called. On a
 * RuntimeException every listener gets REMOTE_ERROR and the callback gets nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Asks the bank for a card's tokenization data (GooglePayCardRequester, a blocking request) off the
 * main thread and hands it to the callback on the main thread; a failed request is reported to the
 * operation listeners as REMOTE_ERROR.
 */
public final class GooglePayClient {

    public final GooglePayCardRequester cardRequester;

    public GooglePayClient(GooglePayCardRequester cardRequester) {
        this.cardRequester = cardRequester;
    }

    public void tokenizeCard(final TokenizeRequest request, final TokenizeCallback callback, final List<? extends OperationListener> listeners) {
        // The handler is created on the calling thread but bound to the main looper, so posted
        // work runs on the main thread whichever thread called tokenizeCard.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new, unpooled thread is started for each call, so two calls can run at the same time
        // and finish in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only this worker thread blocks; the request's card, walletId and hardwareId
                    // go to the requester unchanged.
                    final GPayTokenizeData data = cardRequester.buildPaymentCard(request.card, request.walletId, request.hardwareId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCardTokenized(data);
                        }
                    });
                } catch (final RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listeners list is read on the main thread when the post runs, so
                            // any change made to it in between is seen.
                            for (OperationListener listener : listeners) {
                                listener.onError(OperationError.REMOTE_ERROR);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * A card to tokenize in the Google Pay wallet with the wallet and device ids.
     */
    public static final class TokenizeRequest {

        /**
         * The fields are set once in the constructor, and none of them is checked.
         */
        public final GooglePayCard card;
        public final String walletId;
        public final String hardwareId;

        public TokenizeRequest(GooglePayCard card, String walletId, String hardwareId) {
            this.card = card;
            this.walletId = walletId;
            this.hardwareId = hardwareId;
        }
    }

    /**
     * Outcome of a tokenization: the token issued for a card, or the bank's tokenization data for the
     * card (its opaque payment card) that the wallet still has to take.
     */
    public interface TokenizeCallback {

        void onCardTokenized(GooglePayCard card, String token);

        void onCardTokenized(GPayTokenizeData tokenizeData);
    }

    /**
     * A wallet token made for a card: the card id and the token id.
     */
    public static final class CardToken {

        /**
         * Two ids stored as given, with no link to GooglePayCard kept here.
         */
        public final String cardId;
        public final String tokenId;

        public CardToken(String cardId, String tokenId) {
            this.cardId = cardId;
            this.tokenId = tokenId;
        }
    }
}
