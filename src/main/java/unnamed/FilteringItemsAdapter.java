/*
 * A single method that maps an item list to the list that is shown.
 */
package unnamed;

import java.util.List;

/**
 * An adapter that shows only some of the items it is given.
 */
public interface FilteringItemsAdapter {

    List<?> filterItems(List<?> items);
}
