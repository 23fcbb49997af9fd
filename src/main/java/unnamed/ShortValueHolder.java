/*
 * Serializable mutable box for one short, printed as its class name and value.
 */
package unnamed;

import java.io.Serializable;

public final class ShortValueHolder implements Serializable {

    public short value;

    @Override
    public final String toString() {
        return ShortValueHolder.class.getSimpleName() + '[' + value + ']';

    }
}
