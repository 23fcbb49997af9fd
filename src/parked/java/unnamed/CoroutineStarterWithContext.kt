package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Invokes [block] with [receiver] on the first resume and hands back the result on the second,
 * running in the given [CoroutineContext].
 */
@Suppress("UNCHECKED_CAST")
class CoroutineStarterWithContext(
    completion: Continuation<*>?,
    context: CoroutineContext,
    val block: Function2<Any?, Any?, Any?>,
    val receiver: Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    var label = 0

    /**
     * Same three-step sequence as CoroutineStarter. The only difference is that it carries an
     * explicit CoroutineContext instead of inheriting one.
     */
    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            throwOnFailure(result)
            return result
        }
        label = 1
        throwOnFailure(result)
        return block.invoke(receiver, this)
    }
}
