/*
 * Gathers unrelated callbacks and helpers behind one class. Instance members act as a graph-search
 * neighbour source that yields a classifier's supertype classifiers, and as a component mapper
 * built from a lookup. Companion functions give continuation text, UI event construction, built-in
 * and mutable class lookups, package-member collection and channel consumption. No state is
 * shared; each method works only on its arguments and on static maps such as CollectionClassMap.
 * The package-member helpers build on each other: getPackageMembers fills a fresh list through
 * collectPackageMembers, and isPackageEmpty falls back to that list when the holder has no index.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * The other roles of MiscUtils (kotlin-reflect's supertype neighbours, built-in class and package-member
 * lookups, ML Kit's component factory, kotlinx.coroutines' debug string and channel consumption) and its
 * click and visibility event factories, which unnamed.ViewProperties holds; library internals and repeats
 * the app never runs.
 */
class MiscUtilsRoles : GraphSearch.NeighborSource, Mapper {

    override fun neighborsOf(current: Any?): Iterable<*> {
        // current must be a Binding2, since any other node makes the cast throw
        // ClassCastException.
        val classifier = current as Binding2
        val supertypes: Collection<AbstractType> = classifier.typeShape().supertypes()
        // The supertypes are wrapped in a lazy sequence and mapped through
        // SupertypeClassifiers.INSTANCE, so no neighbour is computed until the search iterates.
        val classifiers = SequenceOps.mapSkippingNulls(CollectionOps.toLazySequence(supertypes), SupertypeClassifiers.INSTANCE)
        // SequenceIterable adapts the sequence to the Iterable that the neighbour interface must
        // return.
        return SequenceIterable(classifiers)
    }

    override fun map(direction: ComponentLookup): Any {
        // Asks the lookup for every instance registered under the a_2 key and passes that whole
        // set to the a constructor.
        val set = direction.allOf(QualifiedKey.of(com.google.mlkit.vision.common.internal.a.a_2::class.java))
        return com.google.mlkit.vision.common.internal.a(set)
    }

    open fun createOutVarianceType(declaration: JavaTypeMapping?, typeAttr: ErasureAttributes, typeParameterUpperBoundEraser: UpperBoundEraser, erasedUpperBound: AbstractType): TypeArgument {
        // Only erasedUpperBound is used; declaration, typeAttr and the eraser are ignored, so the
        // result always pairs that bound with OUT variance.
        return VariantTypeArgument(erasedUpperBound, TypeVariance.OUT_VARIANCE)
    }

    companion object {

        @JvmStatic
        fun safeToString(continuation: Continuation<*>?): String {
            // These lambdas already give a readable description, so their own text is used as is.
            if (continuation is AbstractLambda) {
                return continuation.toString()
            }
            // toString can throw on user continuations; the class name with identity hash is used
            // as the fallback text.
            val realClassName = runCatching { continuation.toString() + "@" + identityHashHex(continuation) }
            // runCatching captures a throw from toString and from identityHashHex alike, so the
            // fallback builds its text from the class name, which runs no user code.
            return if (realClassName.exceptionOrNull() != null) {
                continuation!!.javaClass.name + "@" + identityHashHex(continuation)
            } else {
                realClassName.getOrThrow()
            }
        }

        @JvmStatic
        fun createClickEvent(): UiEvent {
            return UiEvent(Events.CLICK)
        }

        @JvmStatic
        fun createVisibilityEvent(value: Int): CountedUiEvent {
            return CountedUiEvent(Events.VISIBILITY, value)
        }

        @JvmStatic
        fun createClickEventWithCount(count: Int): CountedUiEvent {
            return CountedUiEvent(Events.CLICK, count)
        }

        @JvmStatic
        fun getBuiltInClass(fqName: QualifiedName, builtIns: UnitSource): Binding2? {
            // The lookup key is the unsafe form of the name. A name absent from builtInKeys yields
            // null without touching builtIns.
            val type = CollectionClassMap.builtInKeys[fqName.unsafeForm()]
            if (type != null) {
                return builtIns.classFor(type.asQualifiedName())
            }
            return null
        }

        @JvmStatic
        fun ContextHolder.collectPackageMembers(fqName: QualifiedName, descriptors: ArrayList<Any?>?) {
            if (this is IndexedContextHolder) {
                this.collectInto(fqName, descriptors)
            } else {
                // On this path descriptors must be non-null, and lookup's result is treated as a
                // collection of descriptors.
                @Suppress("UNCHECKED_CAST")
                descriptors!!.addAll(this.lookup(fqName) as Collection<Any?>)
            }
        }

        @JvmStatic
        fun ContextHolder.getPackageMembers(fqName: QualifiedName): ArrayList<Any?> {
            val descriptors = ArrayList<Any?>()
            collectPackageMembers(fqName, descriptors)
            return descriptors
        }

        @JvmStatic
        fun ContextHolder.isPackageEmpty(fqName: QualifiedName): Boolean {
            // Indexed holders answer directly, avoiding building the full member list.
            if (this is IndexedContextHolder) {
                return this.isEmptyAt(fqName)
            }
            return getPackageMembers(fqName).isEmpty()
        }

        @JvmStatic
        fun toMutableClass(mapReadOnlyToMutable: Binding2): Binding2 {
            // The mutable class is resolved in the built-ins of the given descriptor, so both
            // classes come from the same built-ins instance.
            val jBuiltIns = DescriptorPaths.rawNameOf(mapReadOnlyToMutable)
            val fqName = CollectionClassMap.readOnlyToMutable[jBuiltIns]
            if (fqName != null) {
                return DescriptorLookup.builtInsOf(mapReadOnlyToMutable).classFor(fqName)
            }
            // Only classes listed in the read-only to mutable map are accepted; any other class
            // throws.
            throw IllegalArgumentException("Given class $mapReadOnlyToMutable is not a read-only collection")
        }

        @JvmStatic
        suspend fun consumeEachSuspending(collector: ElementCollector, receiveOrClosed: ChannelSource, cause: Boolean) {
            // Only channels whose consumer failed are cancelled, and the original throwable is
            // rethrown after cancelling.
            if (collector is FailingCollector) {
                throw NullPointerException()
            }
            // The try also covers getting the iterator, so a failure there cancels the channel as
            // well when cause is true.
            try {
                val iterator = receiveOrClosed.channel.iterator()
                while (iterator.hasMore()) {
                    // Elements go to the collector one by one until hasMore returns false. A throw
                    // from the collector or the iterator lands in the catch below.
                    collector.accept(iterator.next())
                }
            } catch (th: Throwable) {
                // When cause is false the channel is left as it is on both paths, and only the
                // throwable propagates.
                if (cause) {
                    // A CancellationException from the loop is reused as is. Any other throwable
                    // is wrapped, so the cancel cause still carries it.
                    val cancellation = th as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(th) }
                    receiveOrClosed.cancelWith(cancellation)
                }
                // Rethrown unchanged even after cancelling with a wrapped exception, so callers
                // see the consumer's own failure.
                throw th
            }
            if (cause) {
                // Normal completion cancels with no cause.
                receiveOrClosed.cancelWith(null)
            }
        }
    }
}
