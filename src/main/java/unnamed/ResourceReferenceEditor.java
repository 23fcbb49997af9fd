/*
 * Binds a ResourceReferenceMto to a view that implements ResourceInput: setValue stores the object
 * and pushes its id into the view, and getValue returns the stored object. Both public
 * constructors cast their concrete view and share one private constructor that registers the value
 * class and the view with ViewBinder.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import ru.belnovia.dbo.client.android.ui.view.resource.ActionResourceView;
import ru.belnovia.dbo.client.android.ui.view.resource.ResourceReferenceView;

public final class ResourceReferenceEditor extends ViewBinder implements ContextAware
{
    // - ПЕРЕМЕННЫЕ -

    public final ResourceInput view10;
    /**
     * Null until setValue runs.
     */
    public ResourceReferenceMto value;

    // - КОНСТРУКТОРЫ -

    private ResourceReferenceEditor( ResourceInput view10 )
    {
        super( ResourceReferenceMto.class, view10.getView() );
        this.view10 = view10;
    }

    public ResourceReferenceEditor( ResourceReferenceView view )
    {
        // The view must also be a ResourceInput; otherwise the cast throws ClassCastException.
        this( ( ResourceInput ) view );
    }

    public ResourceReferenceEditor( ActionResourceView view )
    {
        // Has the same cast requirement as the ResourceReferenceView constructor.
        this( ( ResourceInput ) view );
    }

    // - МЕТОДЫ -

    @Override
    public boolean isEmpty()
    {
        // Always reports non-empty, even before any value is set.
        return false;
    }

    // -----------------------------------------------------------------------------------------------------------------------

    @Override
    public void setContext( final PermissionManager permissionManager )
    {
        // The permission manager is forwarded only when the view is itself ContextAware; otherwise
        // the call does nothing.
        if( this.view10 instanceof ContextAware )
            ( ( ContextAware ) this.view10 ).setContext( permissionManager );
    }

    // -----------------------------------------------------------------------------------------------------------------------

    @Override
    public Object getValue()
    {
        return value;
    }

    // -----------------------------------------------------------------------------------------------------------------------

    @Override
    public void setValue( Object value )
    {
        // The argument must be a non-null ResourceReferenceMto: the cast rejects other types, and
        // getId is called on it.
        this.value = ( ResourceReferenceMto ) value;
        view10.setResourceId( this.value.getId() );
    }
}
