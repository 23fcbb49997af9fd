/*
 * Immutable pair of a class bounded by T and a value of type T.
 */
package unnamed;

public final class TypedValue2<T> {
    public final Class<? extends T> type;
    public final T value;

    public TypedValue2(Class<? extends T> cls, T instance) {
        this.type = cls;
        this.value = instance;
    }
}
