/*
 * Search node handler that stores the first node passed to afterChildren for which the predicate
 * returns true. Later matches never replace it, getValue returns it or null, and hasNoValue stays
 * true until a match is stored.
 */
package unnamed;

public final class FirstMatchFinder extends GraphSearch.NodeHandler {
    public final ValueHolder6<NodeDescriptor> result;
    public final Converter4<NodeDescriptor, Boolean> predicate;

    public FirstMatchFinder(ValueHolder6<NodeDescriptor> result, Converter4<? super NodeDescriptor, Boolean> predicate) {
        this.result = result;
        this.predicate = (Converter4) predicate;
    }

    @Override
    public final Object getValue() {
        return result.value;
    }

    @Override
    public final void afterChildren(Object value) {
        NodeDescriptor current = (NodeDescriptor) value;
        // The stored result is checked first, so once a match exists the predicate is no longer
        // evaluated.
        if (result.value == null && ((Boolean) predicate.convert2(current)).booleanValue()) {
            result.value = current;
        }

    }

    @Override
    public final boolean hasNoValue(Object value) {
        return result.value == null;
    }
}
