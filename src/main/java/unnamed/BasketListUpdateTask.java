/*
 * Kotlin function reference that refreshes a basket list view from its presenter. It reads the
 * presenter's basket list, then either shows the baskets or shows a localized empty-basket
 * message.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import ru.belnovia.dbo.client.android.R;

public final class BasketListUpdateTask extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        // The bound receiver passed to the constructor must be a BasketListPresenter, or this cast
        // throws.
        BasketListPresenter presenter = (BasketListPresenter) this.receiver;
        ArrayList baskets = presenter.baskets;

        boolean isNotEmpty = !baskets.isEmpty();
        BasketListView view = presenter.view;

        if (isNotEmpty) {
            view.showBaskets(baskets);
        } else {
            // Reached only for an empty list. The message text comes from the presenter's context
            // resources.
            String string = presenter.context.getString(R.string.ProfileActivity_emptyBasketInfoMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            view.showEmptyMessage(string);
        }

        return Unit.INSTANCE;
    }

    public BasketListUpdateTask(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
