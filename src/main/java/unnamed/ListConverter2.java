/*
 * A single-method contract that turns a list into a result object.
 */
package unnamed;

import java.util.List;

public interface ListConverter2 {
    Object apply(List list);
}
