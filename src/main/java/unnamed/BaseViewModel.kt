/*
 * Common base of the view models. It keeps a reference to the attached screen, offers the attach
 * and detach hooks that BaseViewContext calls, and launches coroutines in viewModelScope. Work
 * that blocks should switch to ioDispatcher with withContext, then hand its result back on the
 * main thread.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models. Work is launched in the view model's scope, on the main thread,
 * and is cancelled when the view model is cleared; requests to the server run on [ioDispatcher].
 */
abstract class BaseViewModel() : ViewModel() {

    /**
     * The subclasses pass 0: every setting keeps its default.
     */
    constructor(defaults: Int) : this()

    /**
     * Dispatchers.IO is a shared pool meant for blocking calls, so waiting on the network there
     * leaves the main thread free.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The screen attached through BaseViewContext; null while none is.
     */
    @JvmField
    var view: Any? = null

    /**
     * Called once the screen is attached; view models that show their state on the screen
     * override it, the others have nothing to show.
     */
    open fun onViewAttached(view: Any) {
    }

    /**
     * Called before the screen is let go; view models that keep parts of the screen override it.
     */
    open fun onViewDetached(view: Any) {
    }

    /**
     * Runs the block in the view model's scope; a failure goes to the handler instead of the
     * thread's uncaught exception handler.
     */
    fun launchInScope(handler: CoroutineExceptionHandler, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(handler, block = block)
}
