/*
 * Host implementation that forwards every call to a wrapped Host, the same object it exposes as
 * its root. getRoot returns the stored root field rather than asking the delegate, so a chain of
 * wrappers reports its innermost wrapped host unless code replaces that pairing.
 */
package unnamed;

import java.util.List;

public final class DelegatingWrapper
    implements Host
{
    public DelegatingWrapper(
        Host delegate
    )
        {
            this.delegate = delegate;
            // Root and delegate start as the same object; the delegate's own root is not
            // consulted.
            this.root = delegate;
        }
    
    @Override
    public final int getCount()
    {
        return this.delegate.getCount();
    }
    
    @Override
    public final int getCapacity()
    {
        return this.delegate.getCapacity();
    }
    
    @Override
    public final String getTitle()
    {
        return this.delegate.getTitle();
    }
    
    @Override
    public final String getDescription()
    {
        return this.delegate.getDescription();
    }
    
    @Override
    public final List getItemsAt(int index)
    {
        return this.delegate.getItemsAt(index);
    }
    
    @Override
    public final int getItemType(int index)
    {
        return this.delegate.getItemType(index);
    }
    
    @Override
    public final void bindItem(
        DirectExecutor itemHolder,
        ActionCallback2 target
    )
    {
        this.delegate.bindItem(
            itemHolder,
            target
        );
    }
    
    @Override
    public final List getChildren(int count)
    {
        return this.delegate.getChildren(count);
    }
    
    @Override
    public final void attach(
        Task listener
    )
    {
        this.delegate.attach(listener);
    }
    
    @Override
    public final KeyStoreAdapter getLayout()
    {
        return this.delegate.getLayout();
    }
    
    /**
     * Answers from the stored root, not from delegate.getRoot().
     */
    @Override
    public final Host getRoot()
    {
        return this.root;
    }
    
    public final Host delegate;
    public final Host root;
}
