/*
 * On the first get, builds a set of instances by calling each provider once, then drops the
 * providers and serves that same set afterwards. Double-checked locking on the volatile instances
 * field means only the first caller builds the set and later callers see it finished. Callers get
 * an unmodifiable view, and equal instances collapse into one element.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider<T> implements Supplier2 {
  public volatile Set<Supplier2<T>> providers;
  public volatile Set<T> instances = null;

  @Override
  public final Object get() {
    if (this.instances == null) {
      synchronized (this) {
        if (this.instances == null) {
          Set<T> set =
              Collections.newSetFromMap(
                  new ConcurrentHashMap<>());
          synchronized (this) {
            for (Supplier2<T> provider : this.providers) {
              set.add(provider.get());
            }
            this.providers = null;
          }
          this.instances = set;
        }
      }
    }
    return Collections.unmodifiableSet(this.instances);
  }

  public LazySetProvider() {
    throw null;
  }

  public LazySetProvider(int marker) {}
}
