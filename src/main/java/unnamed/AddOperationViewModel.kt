/*
 * Loads a basket's addable operations on the IO dispatcher and publishes the list state through a
 * LiveData. Work is submitted as tasks that run in the view model's scope, with failures going to
 * the given handler. The messenger the load uses is injected at construction.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.payment.basket.GetOperationsAddableToPaymentBasketRequest

/**
 * View model of the add-operations screen: loads the operations that can be added to a basket
 * and publishes the list's state ([state], observed as [resultEvents]); failures are shown on the
 * screen through [source].
 */
class AddOperationViewModel : BaseViewModel() {

    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    val source = ErrorNavigator()

    val state = StateEvents()

    val resultEvents: LiveData<AddOperationState> get() = state

    init {
        // Runs at construction, so messenger is set before loadOperations reads it; a read before
        // then throws UninitializedPropertyAccessException.
        InjectionHelper.injectInstance(this, AddOperationViewModel::class.java, this)
    }

    /**
     * Runs the task in the view model's scope; a failure goes to the handler.
     */
    fun submit(handler: CoroutineExceptionHandler, task: AddOperationUpdateTask) {
        launchInScope(handler) { task.run() }
    }

    class StateEvents : MutableLiveData<AddOperationState>() {
        /**
         * postValue may be called from any thread and delivers on the main thread; of several
         * values posted before delivery, only the last arrives.
         */
        fun set(value: AddOperationState) = postValue(value)
    }

    companion object {
        /**
         * Blocks the IO dispatcher until the server answers with the basket's addable operations.
         */
        @JvmStatic
        suspend fun loadOperations(viewModel: AddOperationViewModel, paymentBasketId: String?): Any =
            withContext(viewModel.ioDispatcher) {
                viewModel.messenger.sendAndWait<Any>(GetOperationsAddableToPaymentBasketRequest(paymentBasketId), CachedEntry())
            }
    }
}
