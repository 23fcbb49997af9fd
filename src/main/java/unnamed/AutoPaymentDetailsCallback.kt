/*
 * Confirmation callback: fetches the screen's existing view model, then launches
 * AutoPaymentDeleteAction in the view model's scope under a handler that catches any error thrown.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsViewModel

/**
 * Runs once the user confirms deleting the auto payment: deletes it through the screen's view
 * model, which then leaves the screen; a failure is shown and the progress is taken down.
 */
class AutoPaymentDetailsCallback(private val fragment: AutoPaymentDetailsFragment) : () -> Unit {

    override fun invoke() {
        // The screen has already created its view model (with its factory), so this returns it.
        val viewModel = ViewModelProvider(fragment)[AutoPaymentDetailsViewModel::class.java]
        // Any throw from the delete action lands here: loading is switched off first, so the
        // progress is not left showing, then the error goes to the screen's onError.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModel.setLoading(false)
            viewModel.actions.onError(throwable)
        }
        viewModel.launchInScope(handler) { AutoPaymentDeleteAction(viewModel)() }
    }
}
