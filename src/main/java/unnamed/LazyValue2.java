package unnamed;

import java.io.Serializable;

/**
 * Обертка для отложенного получения значения. Значение вычисляется
 * при первом обращении и кешируется.
 *
 * @param <T> тип значения
 */
public final class LazyValue2<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * Must start as LazyMarkers.EMPTY_INSTANCE for the initializer to run at all.
     */
    public Object value;

    @Override
    public T getValue() {
        if (value == LazyMarkers.EMPTY_INSTANCE) {
            Function0<? extends T> factoryCpy = initializer;
            Intrinsics.checkNotNull(factoryCpy);
            T instance = factoryCpy.invoke();
            value = instance;
            // The initializer is dropped after its single use so it can be released.
            initializer = null;
            return instance;
        }
        return (T) value;
    }

    /**
     * Выводит текущее значение
     */
    @Override
    public String toString() {
        // The unset case is checked first, so toString never triggers initialization.
        return value != LazyMarkers.EMPTY_INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
