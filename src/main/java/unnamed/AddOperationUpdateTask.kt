/*
 * Sets the view model's state to Loading, fetches the operations that can be added to the given
 * payment basket, then publishes them as a Loaded list.
 */
package unnamed

import ru.belnovia.dbo.client.protocol.payment.basket.GetOperationsAddableToPaymentBasketResponse

class AddOperationUpdateTask(
    private val viewModel: AddOperationViewModel,
    private val paymentBasketId: String,
    private val query: String?
) {

    suspend fun run() {
        viewModel.state.set(AddOperationState.Loading)

        // Получаем список операций
        val operations = (AddOperationViewModel.loadOperations(viewModel, paymentBasketId) as GetOperationsAddableToPaymentBasketResponse).operations

        viewModel.state.set(AddOperationState.Loaded(operations.toList()))
    }
}
