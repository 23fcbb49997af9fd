/*
 * Contract returning a Supplier of a key of type T for an alias in a given KeyStore.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.security.Key;
import java.security.KeyStore;

public interface KeyProvider<T extends Key> {

  /* Load key. */
  Supplier<T> loadKey(String alias, KeyStore keyStore);
}
