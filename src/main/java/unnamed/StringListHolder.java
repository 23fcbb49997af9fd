/*
 * A concrete StringListBase that passes a string array, a set and an array list straight to its
 * base constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class StringListHolder extends StringListBase {
    public StringListHolder(String[] strArr, Set set, ArrayList arrayList) {
        super(strArr, set, arrayList);
    }
}
