/*
 * Maps an item to its getName value, and a null item to null instead of throwing.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

/**
 * The text a list item is shown as in an editable field: its name.
 */
public final class ItemRepresentation implements Converter<ListItemMto, String> {

    @Override
    public String convert(ListItemMto item) {
        return item != null ? item.getName() : null;
    }
}
