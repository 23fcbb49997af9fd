/*
 * Lowercases both the name and the filter in the default locale before the substring test. For
 * example, filter "aB" matches the name "CabIn". An item with a null name never matches a
 * non-empty filter.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Locale;

/**
 * Matches an item whose name contains the filter string, ignoring case. An empty filter matches
 * every item.
 */
public final class DefaultItemPredicate<T extends ListItemMto> implements ItemPredicate<T> {

    @Override
    public boolean matches(T item, String filterString) {
        // A null filterString throws here, so callers pass an empty string when there is no
        // filter.
        if (filterString.isEmpty()) {
            return true;
        }
        String name = item.getName();
        return name != null && name.toLowerCase(Locale.getDefault()).contains(filterString.toLowerCase(Locale.getDefault()));
    }
}
