/*
 * Coroutine exception handler tied to one view model: each uncaught exception is turned into a new
 * coroutine started through the view model's launchFrom.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler of the add-operations load: [AddOperationErrorContinuation], launched in the view
 * model's scope, shows the failure on the screen and sets the list state to [AddOperationState.Failure].
 */
class ErrorReporter(private val viewModel: AddOperationViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Runs for exceptions the coroutine did not handle itself; the exception is handed to
     * AddOperationErrorContinuation and is not rethrown here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.launchFrom(AddOperationErrorContinuation(viewModel, exception, null) as suspend CoroutineScope.() -> Unit)
    }
}
