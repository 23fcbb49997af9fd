/*
 * Three extension functions on PaymentBasketErrorHandler. Each hands its navigator a block that
 * sets one thing on the screen, and the trailing Unit gives every block the same Unit result.
 */
package unnamed

import ru.belnovia.dbo.client.android.R

/**
 * Shows the baskets list's progress, its empty-list text and the load-failure text on the screen
 * bound to the view model's error handler; the failure itself is shown by [PaymentBasketErrorHandler.onError].
 */
fun PaymentBasketErrorHandler.showLoading(loading: Boolean) = navigator.navigate { it.setLoading(loading); Unit }

fun PaymentBasketErrorHandler.showEmpty(empty: Boolean) = navigator.navigate { it.setStatusText(R.string.payment_basket_empty_error, empty); Unit }

/**
 * Always passes true, where showEmpty passes on its own argument.
 */
fun PaymentBasketErrorHandler.showLoadFailed() = navigator.navigate { it.setStatusText(R.string.error_cant_load_payment_basket_data, true); Unit }
