/*
 * Holds only the row-tap callback, so whoever creates the adapter decides what a tap on a basket
 * opens.
 */
package unnamed;

/**
 * Rows of payment baskets; a tap on a row passes the basket's id to the item callback.
 */
public final class BasketListAdapter {
    public final ItemCallback itemCallback;

    public BasketListAdapter(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public interface ItemCallback {
        void onItemClick(String id);
    }
}
