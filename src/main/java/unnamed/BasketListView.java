/*
 * The two outcomes a basket list screen must show: a list of baskets, or a text saying there are
 * none.
 */
package unnamed;

import java.util.List;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto;

/**
 * Shows the baskets, or the message that there are none.
 */
public interface BasketListView {
    void showBaskets(List<PaymentBasketMto> baskets);

    void showEmptyMessage(String message);
}
