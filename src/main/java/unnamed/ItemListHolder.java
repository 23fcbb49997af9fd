/*
 * setItems and getItems are the current pair; bindItems and getItemList are kept but deprecated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter that holds the list of its items.
 */
public interface ItemListHolder {

    void setItems(List list);

    List getItems();

    @Deprecated
    void bindItems(List list);

    @Deprecated
    ArrayList getItemList();
}
