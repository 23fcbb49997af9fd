package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SuspendingRunner<T> : FlowCollector<T> {

    suspend fun run() {
        val scope = ScopeHandle(coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            // Runs whether or not the try block throws, so the handle is released before the
            // exception leaves run.
            scope.release()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
