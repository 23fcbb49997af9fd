package unnamed;

import java.io.Serializable;

/**
 * An abstract {@link ResponseType} implementation for a type that is known at instance construction.
 *
 * @param <T> The represented type
 */
public abstract class TypedClassRef<T> implements ResponseType<T>, Serializable {

  public final Class<T> type;

  /**
   * @param type The represented class
   */
  public TypedClassRef(Class<T> type) {
    this.type = type;
  }

  @Override
  public final Class<T> getValueClass() {
    return type;
  }
}
