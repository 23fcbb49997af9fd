@file:JvmName("CoroutineLaunch")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in the view model's scope, on the main thread; the error handlers use it to
 * publish a failure to the screen.
 */
fun ViewModel.launchFrom(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
