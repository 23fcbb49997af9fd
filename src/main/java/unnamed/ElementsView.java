/*
 * Indexed view that reads each item straight from the elements array of its MapBacking, so an
 * index outside that array throws.
 */
package unnamed;

public final class ElementsView extends IndexedView {
    public final MapBacking array;

    public ElementsView(MapBacking backing) {
        super(backing);
        this.array = backing;
    }

    @Override
    public final Object get(int index) {
        return this.array.elements[index];
    }
}
