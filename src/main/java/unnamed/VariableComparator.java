/*
 * Orders variables by ascending id, returning the difference of the two ids.
 */
package unnamed;

import java.util.Comparator;

public final class VariableComparator implements Comparator<LinearVariable> {
    @Override
    public final int compare(LinearVariable first, LinearVariable second) {
        return first.id - second.id;
    }
}
