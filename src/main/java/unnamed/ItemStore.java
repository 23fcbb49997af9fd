/*
 * Loads and saves a list of stored items per key, and exposes a shared InjectorHelper instance as
 * a constant.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
   InjectorHelper DEFAULT = new InjectorHelper();

   List<StoredItem> load(StoreKey key);

   void save(StoreKey key, List<StoredItem> items);
}
