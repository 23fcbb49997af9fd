package unnamed;

/**
 * Поставщик значений заданного типа.
 */
public interface Supplier2<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
