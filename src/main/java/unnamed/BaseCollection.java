/*
 * An ArrayList subtype that adds no behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;

public class BaseCollection<T> extends ArrayList<T> {
}
