package unnamed;

/**
 * @param <T> The derived type of this {@link Subscribable}.
 */
public interface Subscribable<T extends Subscribable<T>> {

  /**
   * Registers a listener for values of the given type.
   *
   * @param type Explicit type of the values.
   * @param listener Listener for values of that type.
   * @param <U> Inferred type {@linkplain U}.
   * @return An instance of {@linkplain T}.
   */
  <U> T subscribe(Class<U> type, TypedListener2<? super U> listener);
}
