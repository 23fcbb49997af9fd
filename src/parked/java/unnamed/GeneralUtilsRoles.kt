/*
 * Groups helpers that share no state. The constructor only initializes the given storage provider.
 * The companion's static functions wrap an enum array in an entries list, run an
 * undelivered-element handler while gathering its failures, test recursively for inline classes,
 * and resume a continuation with a task's outcome. Each works only on its arguments.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * The other roles of GeneralUtils (a storage initializer, the Kotlin enum entries list, kotlinx.coroutines'
 * undelivered-element handler and dispatched resume, kotlin-reflect's inline class check), library
 * internals the app never runs.
 */
class GeneralUtilsRoles {

    constructor(storageManager: StorageProvider) {
        // initialize runs once per constructed instance.
        storageManager.initialize()
    }

    companion object {

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> {
            // Each call makes a new EnumEntryList over the given array.
            return EnumEntryList(entries)
        }

        @JvmStatic
        fun callUndeliveredHandler(onUndeliveredElement: (Any?) -> Unit, element: Any?, caughtException: UndeliveredElementError?): UndeliveredElementError? {
            try {
                onUndeliveredElement(element)
            } catch (ex: Throwable) {
                // A fresh error is made when none exists yet or when the handler rethrew the same
                // failure; otherwise the new failure is attached as suppressed.
                if (caughtException == null || caughtException.cause === ex) {
                    return UndeliveredElementError("Exception in undelivered element handler for $element", ex)
                }
                caughtException.addSuppressed(ex)
            }
            // When the handler returns normally, the incoming error comes back unchanged, possibly
            // null.
            return caughtException
        }

        @JvmStatic
        fun isInlineClass(abstractType: AbstractType): Boolean {
            val classifier = abstractType.constructorRef().classifier()
            // A type that is not an inline class itself may still count through the representative
            // upper bound of a type parameter, checked recursively.
            if (classifier == null || (!InlineChecks.isClassLike(classifier) || !InlineChecks.isValueLike(classifier) || DescriptorLookup.qualifiedNameOf(classifier as Binding2) == ReservedNames.EXCLUDED) && !InlineChecks.isSpecialType(abstractType)) {
                val superTypeWithAnnotations = abstractType.constructorRef().classifier()
                // Only a classifier that is a JavaTypeMapping goes on to the upper-bound check;
                // any other gives false.
                val mapping = superTypeWithAnnotations as? JavaTypeMapping
                if (mapping == null || !isInlineClass(UpperBounds.representativeOf(mapping))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun dispatchResume(task: PendingTask, continuation: Continuation<Any?>, useMode: Boolean) {
            // The state is taken once, and that single value decides both the failure and the
            // success result.
            val proposedUpdate = task.takeState()
            val exception = task.exceptionalResult(proposedUpdate)
            val result: Result<Any?> = if (exception != null) Result.failure(exception) else Result.success(task.successfulResult(proposedUpdate))
            // With the mode flag, the delegate resumes inside its updated context, and the
            // previous context is restored in finally even if resumption throws.
            if (useMode) {
                val abstractLambda = continuation as AbstractLambda
                val delegate = abstractLambda.continuation
                val context = delegate.context
                val updatedContext = ContextOpsKt.updateContext(context, abstractLambda.contextMarker)
                // Completion is prepared only when updateContext reports a real change; otherwise
                // coroutine stays null and the context is always restored.
                val coroutine = if (updatedContext !== ContextOpsKt.UNCHANGED) UndispatchedSupport.prepareCompletion(delegate, context, updatedContext) else null
                try {
                    delegate.resumeWith(result)
                } finally {
                    if (coroutine == null || coroutine.clearThreadContext()) {
                        ContextOpsKt.restoreContext(context, updatedContext)
                    }
                }
            } else {
                // Without the mode flag, the continuation resumes directly in the caller's current
                // context.
                continuation.resumeWith(result)
            }
        }
    }
}
