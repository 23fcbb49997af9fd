package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto;

/**
 * Passes the clicked basket item's id to the adapter's item callback.
 */
public final class BasketItemClickListener implements View.OnClickListener {
    public final PaymentBasketAdapter adapter;
    public final PaymentBasketMto item;

    public BasketItemClickListener(PaymentBasketAdapter adapter, PaymentBasketMto paymentBasketMto) {
        this.adapter = adapter;
        this.item = paymentBasketMto;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentBasketAdapter adapter = this.adapter;
        PR.paramNotNull("this$0", adapter);
        PaymentBasketMto paymentBasketMto = this.item;
        PR.paramNotNull("$item", paymentBasketMto);
        // The id must be non-null, or the check throws before the callback runs.
        String id = paymentBasketMto.getId();
        PR.valueNotNull("getId(...)", id);
        adapter.itemCallback.onItemClick(id);
    }
}
