package unnamed

import kotlin.coroutines.Continuation

/**
 * Invokes [block] with [receiver] on the first resume and hands back the result on the second.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineStarter(
    completion: Continuation<*>?,
    val block: Function2<Any?, Any?, Any?>,
    val receiver: Any?
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    var label = 0

    /**
     * Label 0 runs block once and label 1 returns the result that resumes it. Any later resume
     * throws. A failed result is rethrown before either step.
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
