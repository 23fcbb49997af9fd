/*
 * Serializable contract for items that expose a label string and an associated context object.
 */
package unnamed;

import java.io.Serializable;

public interface Labeled2 extends Serializable {

    String getLabel();

    Object getContext();
}
