/*
 * Function that ignores its list argument and returns whatever is stored in the public constant
 * field, null if unset.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class ConstantFunction implements ListConverter2, Serializable {
    public Object constant;

    @Override
    public final Object apply(List list) {
        return this.constant;
    }
}
