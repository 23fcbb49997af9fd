/*
 * A one-argument Kotlin function whose behaviour is chosen by kind. Its one branch takes a
 * tokenize result and, if the manager has a current card, stores the result's card on the tokenize
 * operation and executes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The switch has only a default branch, so every kind value runs the tokenize handling.
        switch (this.kind) {
            default:
                GPayTokenizeData tokenizeResult = (GPayTokenizeData) obj;
                Intrinsics.checkNotNullParameter(tokenizeResult, "tokenizeResult");
                GooglePayManager manager = (GooglePayManager) this.target;
                // Without a current card the result is dropped, and Unit is still returned.
                if (manager.currentCard != null) {
                    GooglePayManager.TokenizeCardOperation operation = manager.tokenizeOperation;
                    operation.getClass();
                    GooglePayCard card = tokenizeResult.getCard();
                    Intrinsics.checkNotNullParameter(card, "<set-?>");
                    operation.card = card;
                    operation.execute();
                }
                return Unit.INSTANCE;
        }
    }
}
