/*
 * invoke wraps the fetched data in an ActivityRequestCallback of the owner, carrying the result
 * listener's request code, and connects TokenizationClient with the owner's host activity and bank
 * id; it returns Unit.INSTANCE as Function1 requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the card data fetched for a Mir Pay tokenization and sends it to the wallet, which opens its
 * add-card screen; the screen's result comes back to the tokenizer's result listener.
 */
public final class TokenizeCallback implements Function1<MPayTokenizeData, Unit> {
    public final int kind;
    public final CardTokenizer owner;

    public TokenizeCallback(int kind, CardTokenizer owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(MPayTokenizeData data) {
        TokenizationClient.connect(owner.new ActivityRequestCallback(data, owner.resultListener.requestCode), owner.hostActivity, owner.bankId);
        return Unit.INSTANCE;
    }
}
