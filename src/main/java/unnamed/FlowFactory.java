/*
 * Builds Stream and Deferred values. wrap turns a Deferred into a Stream on Dispatcher2.INSTANCE,
 * and nullableOf builds a Deferred from a seed value that may be null.
 */
package unnamed;

public class FlowFactory extends Assertions {
    public static final Stream wrap(Deferred source) {
        Dispatcher2 defaultScheduler = Dispatcher2.INSTANCE;
        // A TransformingIterable is unpacked so that its source and transformer go straight into
        // the Stream. Any other Deferred becomes the source, with MutableIterator.VARIANT_5 as the
        // transformer.
        return source instanceof TransformingIterable ? new Stream(((TransformingIterable)source).source, ((TransformingIterable)source).transformer, defaultScheduler) : new Stream(source, MutableIterator.VARIANT_5, defaultScheduler);
    }

    public static <T> Deferred<T> nullableOf(final T value, Converter4<? super T, ? extends T> transformer) {
        final class ValueSupplier extends AbstractLambda<T> implements Function0<T> {
            public ValueSupplier() {
                super(0);
            }

            @Override
            public final T invoke() {
                return value;
            }
        }

        // A null value yields the shared EmptyDeferred. Otherwise a supplier returning the value
        // is paired with the transformer in an IteratingSequence.
        return value == null ? EmptyDeferred.INSTANCE : (Deferred)(new IteratingSequence(new ValueSupplier(), transformer));
    }
}
