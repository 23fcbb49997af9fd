/*
 * Holds a list of Item values; empty builds an instance with no elements, and clone fills a new
 * empty instance with the current elements, which are shared rather than copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ItemList extends BaseItemList<Item> {
    public static ItemList empty(){
        Item[] items = new Item[0];
        ItemList list = new ItemList();
        list.items.addAll(Arrays.asList(items));
        return list;
    }

    @Override
    public final ItemList clone() {
        ItemList list = empty();
        list.items.addAll(Collections.unmodifiableList(new ArrayList<>(items)));
        return list;
    }
}
