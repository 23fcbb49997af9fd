/*
 * Mutable serializable boolean box whose toString prints just the value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public final String toString(){
        return String.valueOf(value);
    }
}
