/*
 * Holds a name array, a raw set and a raw list exactly as passed; nothing is copied or checked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public class StringListBase {
    public final String[] names;
    public final Set set;
    public final ArrayList list;

    public StringListBase(String[] names, Set set, ArrayList list) {
        this.names = names;
        this.set = set;
        this.list = list;
    }
}
