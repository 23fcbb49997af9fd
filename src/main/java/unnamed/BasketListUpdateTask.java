package unnamed;

import java.util.ArrayList;

/**
 * Shows the presenter's baskets, or the empty-basket message when the list has none.
 */
public final class BasketListUpdateTask extends FunctionReference2 implements Function0 {
    @Override
    public final Object notifyResult() {
        BasketListPresenter presenter = (BasketListPresenter) this.receiver;
        ArrayList baskets = presenter.baskets;

        boolean isNotEmpty = !baskets.isEmpty();
        BasketListView view = presenter.view;

        if (isNotEmpty) {
            view.showBaskets(baskets);
        } else {
            // The empty message is read from resources each time it is shown.
            String string = presenter.context.getString(R.string.ProfileActivity_emptyBasketInfoMessage);
            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
            view.showEmptyMessage(string);
        }

        return Unit.INSTANCE;
    }

    public BasketListUpdateTask(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
