/*
 * Marks the view model as loading, runs its delete request on the IO dispatcher, and navigates up
 * only after that request returns.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsViewModel

class AutoPaymentDeleteAction(val viewModel: AutoPaymentDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.setLoading(true)
        withContext(viewModel.ioDispatcher) { viewModel.deleteAutoPaymentRequest() }
        viewModel.actions.navigateUp()
    }
}
