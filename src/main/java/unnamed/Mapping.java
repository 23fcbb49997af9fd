/*
 * Combines ReadableMapping with MutableValue and exposes a builder that is also a FoldOperation
 * over T, V and Unit.
 */
package unnamed;

public interface Mapping<T, V> extends ReadableMapping<T, V>, MutableValue<V> {
    Builder<T, V> builder();

    interface Builder<T, V> extends MutableValue.Builder<V>, FoldOperation<T, V, Unit> {

    }
}
