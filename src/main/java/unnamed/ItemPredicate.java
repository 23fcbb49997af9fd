/*
 * Returns true to keep the item for the given filter text; typed to ListItemMto subclasses.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

/**
 * Decides whether a list item is shown for the text typed in the search field.
 */
public interface ItemPredicate<T extends ListItemMto> {
    boolean matches(T item, String filterString);
}
