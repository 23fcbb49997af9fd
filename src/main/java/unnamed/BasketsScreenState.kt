package unnamed

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment

/**
 * Shows the baskets list's progress, its empty-list text and load failures (through the screen's
 * exception displayer) on the bound screen.
 */
class BasketsScreenState : NavigatingViewState<PaymentBasketsFragment>() {

    fun showLoading(loading: Boolean) = navigator.navigate { it.setLoading(loading); Unit }

    fun showEmpty(empty: Boolean) = navigator.navigate { it.setStatusText(R.string.payment_basket_empty_error, empty); Unit }

    fun onError(throwable: Throwable) = navigator.navigate {
        it.setStatusText(R.string.error_cant_load_payment_basket_data, true)
        it.basketsHelper?.showError(throwable)
        Unit
    }
}
