package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler of the add-operations load: the failure is shown on the screen and the list
 * state becomes [AddOperationState.Failure].
 */
class ErrorReporter(private val viewModel: AddOperationViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.source.handle(exception)
        viewModel.state.set(AddOperationState.Failure)
    }
}
