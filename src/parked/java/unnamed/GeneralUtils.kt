package unnamed

import android.os.Bundle
import kotlin.coroutines.Continuation

class GeneralUtils : Converter {

    constructor(storageManager: StorageProvider) {
        storageManager.initialize()
    }

    constructor()

    override fun convert(obj: Any?): Any? {
        return obj as ByteArray?
    }

    companion object {
        @JvmField
        val DEFAULT = GeneralUtils()

        @JvmField
        val SHARED = GeneralUtils()

        @JvmStatic
        fun checkNotNull(arg: Any?, format: String, vararg args: Any?) {
            checkState(arg != null, format, *args)
        }

        @JvmStatic
        fun checkState(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                throw IllegalStateException(String.format(format, *args))
            }
        }

        @JvmStatic
        fun rangeEquals(i: Int, j: Int, k: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i3 in 0 until k) {
                // No bounds are checked here; callers must ensure both ranges of length k fit
                // their arrays.
                if (a[i3 + i] != b[i3 + j]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values detects a negative in either with one test; size - offset
            // avoids the overflow that offset + byteCount could hit.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> {
            return EnumEntryList(entries)
        }

        @JvmStatic
        fun isPageBundleEqual(bundle: Bundle?, otherBundle: Bundle?): Boolean {
            // A missing bundle counts as equal to one with neither page nor page size set, using
            // -1 as the absent value.
            if (bundle === otherBundle) {
                return true
            }
            if (bundle == null) {
                if (otherBundle!!.getInt("android.media.browse.extra.PAGE", -1) != -1 || otherBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) != -1) {
                    return false
                }
                return true
            }
            if (otherBundle == null) {
                if (bundle.getInt("android.media.browse.extra.PAGE", -1) != -1 || bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) != -1) {
                    return false
                }
                return true
            }
            if (bundle.getInt("android.media.browse.extra.PAGE", -1) == otherBundle.getInt("android.media.browse.extra.PAGE", -1) && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == otherBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                return true
            }
            return false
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
            return caughtException
        }

        @JvmStatic
        fun isTerminalState(i: Int): Boolean {
            return i == 1 || i == 2
        }

        @JvmStatic
        fun isInlineClass(abstractType: AbstractType): Boolean {
            val classifier = abstractType.constructorRef().classifier()
            // A type that is not an inline class itself may still count through the representative
            // upper bound of a type parameter, checked recursively.
            if (classifier == null || (!InlineChecks.isClassLike(classifier) || !InlineChecks.isValueLike(classifier) || DescriptorLookup.qualifiedNameOf(classifier as Binding2) == ReservedNames.EXCLUDED) && !InlineChecks.isSpecialType(abstractType)) {
                val superTypeWithAnnotations = abstractType.constructorRef().classifier()
                val mapping = superTypeWithAnnotations as? JavaTypeMapping
                if (mapping == null || !isInlineClass(UpperBounds.representativeOf(mapping))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun dispatchResume(task: PendingTask, continuation: Continuation<Any?>, useMode: Boolean) {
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
                val coroutine = if (updatedContext !== ContextOpsKt.UNCHANGED) UndispatchedSupport.prepareCompletion(delegate, context, updatedContext) else null
                try {
                    delegate.resumeWith(result)
                } finally {
                    if (coroutine == null || coroutine.clearThreadContext()) {
                        ContextOpsKt.restoreContext(context, updatedContext)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }
    }
}
