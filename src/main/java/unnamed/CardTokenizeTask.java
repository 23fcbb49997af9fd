/*
 * Packages one card-tokenization request as a Runnable. Running it passes the card reference,
 * device id and wallet id to the tokenizer held in the owning CardTokenizer's encryptor field,
 * along with the error listener and a callback bound to the owner. If that field is null at run
 * time, the task does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

public final class CardTokenizeTask implements Runnable {
    public final CardTokenizer owner;
    public final MPayCardReference request;

    public final String deviceId;
    public final String walletId;
    public final MirPayErrorHandler listener;
    /**
     * The listener is accepted as a MirPayErrorListener, stored as a MirPayErrorHandler, and cast
     * back in run().
     */
    public CardTokenizeTask(CardTokenizer receiver, MPayCardReference cardInfo, String deviceId, String walletId, CardDetailsActivity.MirPayErrorListener tokenizeListener) {
        this.owner = receiver;
        this.request = cardInfo;
        this.deviceId = deviceId;
        this.walletId = walletId;
        this.listener = tokenizeListener;
    }

    @Override
    public final void run() {
        CardTokenizer owner = this.owner;
        // Each field is checked before use, so a null argument fails here with an exception rather
        // than inside the tokenizer.
        Intrinsics.checkNotNullParameter(owner, "");

        MPayCardReference request = this.request;
        Intrinsics.checkNotNullParameter(request, "");

        String deviceId = this.deviceId;
        Intrinsics.checkNotNullParameter(deviceId, "$deviceId");

        String walletId = this.walletId;
        Intrinsics.checkNotNullParameter(walletId, "$walletId");

        MirPayErrorHandler listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$tokenizeListener");

        // The tokenizer is read when the task runs, not when it is built, so it reflects the
        // owner's state at that moment.
        MirPayTokenizer tokenizer = owner.encryptor;
        if (tokenizer != null) {
            TokenizeRequest tokenizeRequest = new TokenizeRequest(request, deviceId, walletId);
            TokenizeCallback callback = new TokenizeCallback(1, owner);
            tokenizer.tokenize(tokenizeRequest, (CardDetailsActivity.MirPayErrorListener) listener, callback);
        }

    }
}
