/*
 * Supplies the children of a DescriptorNode as its neighbours in a traversal, reading either the
 * node itself or its original, and falling back to an empty iterable.
 */
package unnamed;

import java.util.Collection;

public final class ChildrenSelector implements Traversal.ChildSelector {
    /**
     * 是否使用初始符\n
     * {@code true}：{@link DescriptorNode#getOriginal()}\n
     * {@code false}：{@code this}
     */
    public final boolean useOriginal;
    public ChildrenSelector(boolean useOriginal){
        this.useOriginal = useOriginal;
    }

    @Override
    public final Iterable neighbors(Object u) {
        DescriptorNode v = (DescriptorNode) u;
        final DescriptorNode listDescriptor;
        // A null node yields null here in either mode, so it ends up as the empty iterable.
        listDescriptor = useOriginal?((v != null) ? v.getOriginal() : null):v;
        Collection list;
        list = (listDescriptor == null)?null:listDescriptor.getChildren();
        return (list == null) ? Empties.ITERABLE : list;
    }
}
