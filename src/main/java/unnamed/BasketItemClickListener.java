/*
 * Click listener bound to one basket row. On click it reads the bound PaymentBasketMto's id and
 * passes only that id to the adapter's itemCallback.onItemClick, so the callback sees ids rather
 * than item objects.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto;

public final class BasketItemClickListener implements View.OnClickListener {
    public final BasketListAdapter adapter;
    public final PaymentBasketMto item;

    public BasketItemClickListener(BasketListAdapter adapter, PaymentBasketMto paymentBasketMto) {
        this.adapter = adapter;
        this.item = paymentBasketMto;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasketListAdapter adapter = this.adapter;
        // The Kotlin Intrinsics checks throw if the captured adapter, the item or the item's id is
        // null, before the callback is reached.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        PaymentBasketMto paymentBasketMto = this.item;
        Intrinsics.checkNotNullParameter(paymentBasketMto, "$item");
        String id = paymentBasketMto.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        // The clicked view argument plays no part in the result.
        adapter.itemCallback.onItemClick(id);
    }
}
