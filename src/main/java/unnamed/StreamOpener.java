/*
 * Single-method interface that opens an InputStream for a vI name.
 */
package unnamed;

import java.io.InputStream;

public interface StreamOpener {
    InputStream openStream(vI fqName);
}
