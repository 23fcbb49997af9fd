/*
 * Pairs a title with a list of GroupItem entries, storing the given list reference as is rather
 * than copying it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public final String title;
    public final List<GroupItem> items;

    public static final int NONE;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ItemGroup(String title, List<GroupItem> items) {
        this.title = title;
        this.items = items;
    }
}
