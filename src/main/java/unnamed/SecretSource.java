/*
 * Source of secret material, offered both as Encoding entries and as raw bytes.
 */
package unnamed;

import java.util.Set;

public interface SecretSource {
    Set<Encoding> getEntries();

    byte[] toBytes();
}
