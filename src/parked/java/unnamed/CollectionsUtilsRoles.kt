/*
 * Groups static helpers and a few instance callbacks that share no state. The helpers cover
 * several jobs: loading a BKS key store from a raw resource, starting a coroutine block with
 * failure forwarding, walking and growing a linked list of segments, and resolving theme
 * attributes to ints. Others erase a reflected type to a class descriptor and read indexed names.
 * The instance side implements the operation, notification and map callbacks: the two operation
 * hooks are empty, notification data is unwrapped from a bundle, and each map request gets a new
 * sorted concurrent map.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap

/**
 * The other roles of CollectionsUtils: kotlinx.coroutines internals (runCoroutine's intercepted start, the job
 * cancel, the channel segment lookup), kotlin-reflect's jvmErasure and name-table lookups (getPairAt, typeAt),
 * material's theme-attribute colour resolution (MaterialAttributes/MaterialColors), a reference-counted holder,
 * the key store loading whose R.raw.bks resource is in no file, and the operation/notification/map roles of
 * the class header; their types or members exist nowhere in the tree. Lines unchanged.
 */
class CollectionsUtilsRoles :
        OperationBinder,
        OperationCallback,
        ValueProvider2,
        BoundedHolder {

    companion object {

        @JvmStatic
        @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
        fun loadKeyStore(context: Context): KeyStore {
            // Opens the raw resource and loads it as a BKS key store with the fixed password. Any
            // exception from getInstance, openRawResource or load propagates to the caller, but
            // only after the finally block has run.
            val keyStore: KeyStore
            var inputStream: InputStream? = null
            try {
                // getInstance throws KeyStoreException when no provider offers the BKS type, and
                // this happens before any stream is opened.
                keyStore = KeyStore.getInstance("BKS")
                inputStream = context.resources.openRawResource(R.raw.bks)
                keyStore.load(inputStream, "12345678".toCharArray())
            } finally {
                // Runs even when getInstance or load throws, so inputStream may still be null
                // here.
                CommonUtils2.closeQuietly(inputStream)
            }
            return keyStore
        }

        @JvmStatic
        fun runCoroutine(block: Function2<*, *, *>, receiver: Completion<*>, completion: Completion<*>) {
            try {
                // The steps run in a fixed order: a completion is created from block, receiver and
                // completion, then it is intercepted, then it is started with Unit.
                start(intercept(createCompletion(completion, block, receiver)), Unit, null)
            } catch (e: Throwable) {
                // The completion receives the failure and the exception is still rethrown to the
                // caller.
                completion.resumeWith(createFailure(e))
                throw e
            }
        }

        @JvmStatic
        fun newPlaceholder(): Placeholder6 =
            Placeholder6(null)

        /**
         * Callers get back either the given holder or the shared EMPTY, so an identity check
         * against EMPTY tells which case applied.
         */
        @JvmStatic
        fun emptyIfNoRefs(refHolder: RefHolder): RefHolder {
            val counter = refHolder.counter
            // The count is read only after cleanUp(). Zero or below returns the shared
            // RefHolder.EMPTY.
            counter.cleanUp()
            if (counter.count <= 0) {
                return RefHolder.EMPTY
            }
            return refHolder
        }

        @JvmStatic
        fun cancelJob(context: Events, exception: CancellationException) {
            // When the context has no CancelHandle element, the safe call skips cancel and nothing
            // happens.
            context.get(CancelHandle)?.cancel(exception)
        }

        @JvmStatic
        fun findSegment(start: Segment2, id: Long): Any {
            // Only walks forward from start, so a start that already has id at least the requested
            // one and is not removed is returned at once. For example, with start id 3, request 5
            // and no successors, segment 4 is created and linked, then segment 5, and segment 5 is
            // returned.
            var curNode = start
            val createSegment = CreateSegmentFunction.CREATE_SEGMENT

            while (true) {

                // Returns the first segment at or after start whose id is at least the requested
                // id and which is not removed.
                if (curNode.id >= id && !curNode.isRemoved()) {
                    return curNode
                }

                val next = ListNode.NEXT_UPDATER.get(curNode)

                // CLOSED is returned instead of a segment, which is why the return type is Any and
                // callers must compare the result with CLOSED before using it.
                if (next === CLOSED) {
                    return CLOSED
                }

                if (next != null) {
                    curNode = next as Segment2
                    continue
                }

                // No successor exists yet, so a new segment with the next id is built and linked
                // by CAS; the loop then checks it like any other segment.
                val newTail = createSegment.invoke(curNode.id + 1, curNode) as Segment2

                do {
                    // If the CAS loses, another thread linked a successor first: the inner loop
                    // exits, this newTail is dropped and the outer loop follows the winner.
                    if (ListNode.NEXT_UPDATER.compareAndSet(curNode, null, newTail)) {
                        // A segment that was marked removed while it was the tail gets remove()
                        // again once it has a successor.
                        if (curNode.isRemoved()) {
                            curNode.remove()
                        }
                        curNode = newTail
                        break
                    }
                } while (ListNode.NEXT_UPDATER.get(curNode) == null)
            }
        }

        /**
         * Reads the package and the name at the same index i, so both must exist for that index in
         * source.
         */
        @JvmStatic
        fun getPairAt(source: IndexedSource, i: Int): Pair6 =
                Pair6.of(source.packageAt(i), source.nameAt(i))

        @JvmStatic
        fun resolveThemeInt(attr: Int, defaultValue: Int, context: Context): Int {
            val value = resolveThemeAttr(context, attr)
            val intValue = if (value != null) {
                // A non-zero resourceId is resolved as a resource. Otherwise the raw data is used,
                // and an unresolved attribute falls back to defaultValue.
                if (value.resourceId != 0) {
                    PermissionChecker.resolver.resolve(context, value.resourceId)
                } else {
                    value.data
                }
            } else {
                null
            }
            // For example, an attribute holding a colour inline has resourceId 0 and returns
            // value.data, while an attribute that does not resolve returns defaultValue.
            return intValue ?: defaultValue
        }

        @JvmStatic
        fun resolveViewInt(attr: Int, view: View): Int {
            val context = view.context
            // Unlike resolveThemeInt there is no default value to fall back on. The view's class
            // name is passed along with the attribute, and the resourceId or data choice below is
            // the same.
            val value = requireThemeAttr(attr, view.context, view.javaClass.canonicalName)
            return if (value.resourceId != 0) {
                PermissionChecker.resolver.resolve(context, value.resourceId)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun jvmErasure(kType: KType): Descriptor {
            // Three cases: a Descriptor is returned as is, a type parameter is reduced to one of
            // its upper bounds, and any other kind of type throws ErasureException.
            if (kType is Descriptor) return kType

            if (kType is TypeParameterDescriptor) {
                val upperBounds = kType.upperBounds
                // Prefers a bound whose classifier is neither an interface nor an annotation
                // class, then the first bound, then Any.
                val upperBound = upperBounds.find {
                    val classifier = ((it as KTypeImpl).type.constructor.declarationDescriptor as? Binding2)
                    classifier != null && classifier.kind != ReducedClassKind.INTERFACE && classifier.kind != ReducedClassKind.ANNOTATION_CLASS
                }
                // For example, with bounds Comparable and Number, Comparable is an interface, so
                // Number is erased. jvmErasureOfType calls back into jvmErasure, so a bound that
                // is itself a type parameter is erased in turn, and an empty bound list gives the
                // Any class.
                return (upperBound ?: upperBounds.firstOrNull())?.jvmErasureOfType()
                        ?: ReflectionHolder.provider.createKotlinClass(Any::class.java)
            }

            throw ErasureException("Cannot calculate JVM erasure for type: $kType")
        }

        @JvmStatic
        fun KTypeRef.jvmErasureOfType(): Descriptor =
                jvmErasure(classifier ?: throw ErasureException("Cannot calculate JVM erasure for type: $this"))

        @JvmStatic
        fun typeAt(source: IndexedSource, i: Int): PropertyName =
                PropertyName.of(source.stringAt(i))

    }

    /**
     * Both operation callbacks are empty, so the view, the map and the result are ignored.
     */
    override fun onViewCreated(mto: OperationMetaMto, view: View) {}

    override fun onOperationResult(mto: OperationMetaMto, map: HashMap<Any?, Any?>, result: OperationResult) {}

    override fun createNotificationData(source: BundleSource): Any? {
        // The bundle is cast to android.os.Bundle, so a source returning any other type throws
        // ClassCastException.
        val notificationIntent = (source.getBundle() as android.os.Bundle).getParcelable<android.content.Intent>("notification_data")
        // Returns null when the bundle has no "notification_data" intent.
        return if (notificationIntent != null) IntentParcelable(notificationIntent) else null
    }

    override fun createMap(): Any {
        // ConcurrentSkipListMap rejects null keys and needs keys that compare with each other.
        return ConcurrentSkipListMap<Any, Any>()
    }
}
