/*
 * Maps each list state onto the fragment's progress indicator, adapter and status text.
 */
package unnamed

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.PaymentBasketAddOperationFragment

/**
 * Shows a state of the add-operations list on the screen: progress while loading, the operations
 * (or the empty-list text) once loaded, the error text after a failure.
 */
class AddOperationStateRenderer(private val fragment: PaymentBasketAddOperationFragment) {

    fun convert(state: AddOperationState) {
        // Progress shows only for Loading and is turned off for every other state.
        fragment.setLoading(state is AddOperationState.Loading)
        when (state) {
            is AddOperationState.Loaded -> {
                fragment.adapter.setItems(state.operations)
                fragment.setStatusText(R.string.payment_basket_empty_error, state.operations.isEmpty())
            }
            AddOperationState.Failure -> fragment.setStatusText(R.string.error_cant_load_payment_basket_data, true)
            // Loading changes neither the list nor the status text, so the previous content stays
            // under the progress.
            AddOperationState.Loading -> {}
        }
    }
}
