/*
 * Keeps the context, the view and a list of baskets that starts empty. The list is final, so
 * callers change its contents but never replace it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto;

/**
 * The baskets of the list screen and the view that shows them.
 */
public final class BasketListPresenter {
    public final Context context;

    public final BasketListView view;

    public final ArrayList<PaymentBasketMto> baskets = new ArrayList<>();

    public BasketListPresenter(Context context, BasketListView view) {
        this.context = context;
        this.view = view;
    }
}
