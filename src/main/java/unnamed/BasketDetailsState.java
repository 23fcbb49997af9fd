package unnamed;

import ru.belnovia.dbo.client.protocol.payment.basket.DetailedPaymentBasketMto;

/**
 * State of the payment basket details screen: loading, the loaded basket (null when the server
 * has none) or a failed load.
 */
public abstract class BasketDetailsState {

    public static final class Loading extends BasketDetailsState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends BasketDetailsState {
        public final DetailedPaymentBasketMto basket;

        public Loaded(DetailedPaymentBasketMto basket) {
            this.basket = basket;
        }
    }

    public static final class Failed extends BasketDetailsState {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
