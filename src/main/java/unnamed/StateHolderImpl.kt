/*
 * Routes errors to the bound fragment's adapter: the navigate block receives the fragment, and
 * when it has no adapter the error is dropped without being shown.
 */
package unnamed

import ru.belnovia.dbo.client.android.ui.advertisement.product.AdvertisingDetailsFragment

/**
 * The advertising details view model's error handler: a failure is shown by the screen's error
 * displayer once the screen is bound.
 */
class StateHolderImpl : NavigatingViewState<AdvertisingDetailsFragment>(), StateHolder, ThrowableCallback {

    override fun onError(th: Throwable) {
        navigator.navigate { fragment ->
            fragment.adapter?.showError(th)
            Unit
        }
    }
}
