/*
 * Dispatches each ViewAdapter call to an adapter chosen by the item's exact runtime class, falling
 * back to a default adapter. So that view types from different adapters never collide, each
 * adapter gets its own block of the shared view-type range: the default adapter holds type 0, and
 * each mapped adapter an offset at which its own types start.
 */
package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MultiTypeRenderer<T> implements ViewAdapter<T>
{
    // - ПЕРЕМЕННЫЕ -

    public int viewTypeCount = 0;

    public final Map<Class, ViewAdapter> renderers;

    public final ViewAdapter defaultRenderer;

    public final HashMap viewTypeOffsets;

    // - КОНСТРУКТОРЫ -

    public MultiTypeRenderer( HashMap renderers, ViewAdapter defaultRenderer )
    {
        super();

        this.defaultRenderer = defaultRenderer;
        this.renderers = renderers;

        viewTypeOffsets = new HashMap<>();
        viewTypeOffsets.put( defaultRenderer, 0 );
        // The default adapter is allotted exactly one type, whatever its own getViewTypeCount
        // returns. Example: adapters A with 2 types and B with 3, met in that order, get offsets 1
        // and 3, giving a count of 6.
        viewTypeCount = 1;
        for ( ViewAdapter rnd : ( Collection<ViewAdapter> ) renderers.values() )
        {
            // Offsets follow the map's iteration order. An adapter registered under two classes
            // keeps only its last offset, yet its types are counted twice.
            viewTypeOffsets.put( rnd, viewTypeCount );
            viewTypeCount += rnd.getViewTypeCount();
        }
    }

    // - МЕТОДЫ -

    @Override
    public void setOnClickListener( View.OnClickListener onClickListener )
    {
        for ( ViewAdapter rnd : renderers.values() )
        {
            rnd.setOnClickListener( onClickListener );
        }
        defaultRenderer.setOnClickListener( onClickListener );
    }

    // -----------------------------------------------------------------------------------------------------------------------

    public ViewAdapter getRenderer( Object item )
    {
        // Lookup is by exact class: subclasses of a mapped class go to the default adapter, and so
        // does a null item unless null is itself a key.
        Class<?> type = item != null ? item.getClass() : null;
        return renderers.containsKey( type )
                ? renderers.get( type )
                : defaultRenderer;
    }


    @Override
    public View getItemView( Object item, View view, boolean mini, boolean selected )
    {
        ViewAdapter rnd = getRenderer( item );
        // A null adapter from the lookup fails here with NullPointerException carrying this
        // message.
        Preconditions.checkNotNull( rnd, "Renderer must be not null!" );
        return rnd.getItemView( item, view, mini, selected );
    }


    @Override
    public View getEditorView( Object item, boolean mini, boolean selected )
    {
        ViewAdapter rnd = getRenderer( item );
        Preconditions.checkNotNull( rnd, "Renderer must be not null!" );
        return rnd.getEditorView( item, mini, selected );
    }


    @Override
    public int getItemViewType( final Object item )
    {
        ViewAdapter rnd = getRenderer( item );
        // Unboxing relies on every adapter getRenderer can return having an offset, which the
        // constructor ensures by registering the default and every map value.
        int itemViewType = ( int ) viewTypeOffsets.get( rnd );
        // With B at offset 3, B's own type 1 becomes shared type 4.
        return itemViewType + rnd.getItemViewType( item );
    }


    @Override
    public int getViewTypeCount()
    {
        return viewTypeCount;
    }
}
