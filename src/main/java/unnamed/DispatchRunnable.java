/*
 * A Runnable that performs one of two deferred calls chosen by kind. Kind 3 passes a pay error
 * code to a card tokenizer's pending listener. Any other kind runs a live search with a query
 * string. The constructor that takes a Throwable always sets kind 3.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                CardTokenizer tokenizer = (CardTokenizer) this.target;
                Intrinsics.checkNotNullParameter(tokenizer, "this$0");
                // The listener is read when the runnable runs, not when it is built, so if it has
                // been cleared by then the error code is dropped.
                MirPayErrorHandler tokenizerListener = tokenizer.pendingListener;
                if (tokenizerListener != null) {
                    ((CardDetailsActivity.MirPayErrorListener) tokenizerListener).handle((PayErrorCode) this.arg);
                }
                return;
            }
            default: {
                ValueListSearchActivity.LiveSearchListener liveSearchListener = (ValueListSearchActivity.LiveSearchListener) this.target;
                String selectedItemKey = ValueListSearchActivity.SELECTED_ITEM_KEY;
                // The query string in arg is passed to the search owner as is, so target must be a
                // LiveSearchListener and arg a String.
                liveSearchListener.owner.searchItems((String) this.arg);
                return;
            }
        }
    }

    /**
     * Builds the kind-3 dispatch that reports a pay error code from a tokenizer to its pending
     * listener.
     */
    public DispatchRunnable(CardTokenizer target, PayErrorCode arg, Throwable error) {
        this.kind = 3;
        this.target = target;
        this.arg = arg;
    }
}
