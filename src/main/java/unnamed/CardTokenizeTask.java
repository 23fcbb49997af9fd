package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

public final class CardTokenizeTask implements Runnable {
    public final CardTokenizer owner;
    public final MPayCardReference request;

    public final String deviceId;
    public final String walletId;
    public final TokenizeListener listener;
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
        Preconditions.checkParameterNotNull("", owner);

        MPayCardReference request = this.request;
        Preconditions.checkParameterNotNull("", request);

        String deviceId = this.deviceId;
        Preconditions.checkParameterNotNull("$deviceId", deviceId);

        String walletId = this.walletId;
        Preconditions.checkParameterNotNull("$walletId", walletId);

        TokenizeListener listener = this.listener;
        Preconditions.checkParameterNotNull("$tokenizeListener", listener);

        MirPayTokenizer tokenizer = owner.encryptor;
        if (tokenizer != null) {
            TokenizeRequest tokenizeRequest = new TokenizeRequest(request, deviceId, walletId);
            TokenizeCallback callback = new TokenizeCallback(1, owner);
            tokenizer.tokenize(tokenizeRequest, (CardDetailsActivity.MirPayErrorListener) listener, callback);
        }

    }
}
