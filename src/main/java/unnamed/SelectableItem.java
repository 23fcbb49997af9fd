/*
 * Immutable pair of an item and a selected flag, both fixed at construction.
 */
package unnamed;

/**
 * An item with the flag that says whether it is chosen to be shown.
 */
public final class SelectableItem<T> {

    public final T item;
    public final boolean selected;

    public SelectableItem(T item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
