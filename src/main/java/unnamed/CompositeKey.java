/*
 * Immutable list-backed key whose equality and hash come from its components in order, so keys
 * built from equal arguments match in hash-based maps.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Композитный ключ из произвольного набора компонент.
 */
public final class CompositeKey implements Serializable {

  public final List<?> components;

  public CompositeKey(final Object... components) {
    // Arrays.asList wraps the varargs array, and the unmodifiable view blocks changes made through
    // this key.
    final List list = Arrays.asList(components);
    Preconditions.checkNotNull(list, "Composite key component list must not be null!");
    this.components = Collections.unmodifiableList(list);
  }

  @Override
  public boolean equals(final Object other) {
    // Compares exact classes rather than using instanceof; order matters, so keys (a, b) and (b,
    // a) are not equal.
    return other != null && other.getClass() == CompositeKey.class && components
        .equals(((CompositeKey) other).components);
  }

  @Override
  public int hashCode() {
    return components.hashCode();
  }

  @Override
  public String toString() {
    return "Key " + components.toString();
  }

  public CompositeKey() {
    throw null;
  }
}
