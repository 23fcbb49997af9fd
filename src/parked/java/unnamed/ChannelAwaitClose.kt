/*
 * Suspends until this channel closes, then runs block, which also runs on cancellation. It must be
 * called from a context whose CancelHandle is this channel.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProducerChannel.awaitClose2(block: () -> Unit) {
    check(coroutineContext[CancelHandle.Key] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try { suspendCancellableCoroutine<Unit> { cont -> this@awaitClose2.invokeOnClose { cont.resume(Unit) } } }
    finally { block() }
}
