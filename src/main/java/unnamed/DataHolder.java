/*
 * Keeps the latest ContextSource delivered through onEvent. When an operation's view is shown, it
 * gives the first ScrollView found under the root, if that is an ItemSelectorView, a
 * ScrollStateSaver.ScrollRestorer built from it. The restorer's flag is true only when the
 * operation has no ERROR message without a parameter id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageTypeMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.view.ItemSelectorView;

public final class DataHolder implements ClickCallback2, ViewListener
{
    /**
     * Null until onEvent runs; onOperationView passes on whatever is held, null included.
     */
    public ContextSource presenter;

    @Override
    public void onOperationView( OperationMetaMto op_meta, View root )
    {
        if( ! ( root instanceof ViewGroup ) )
            return;

        ArrayList views = ViewTreeUtils.findViews( ( ( ViewGroup ) root ), ScrollView.class );
        // Only the first element returned counts; if it is not an ItemSelectorView, the method
        // returns without looking at later ones.
        if( views.isEmpty() || ! ( views.get( 0 ) instanceof ItemSelectorView ) )
            return;

        boolean has_error = false;
        for( OperationMessageMto m : op_meta.getMessages() )
        {
            // Errors tied to a parameter are ignored; one general ERROR is enough to end the scan.
            if( m.getParameterId() == null && m.getType() == OperationMessageTypeMto.ERROR )
            {
                has_error = true;
                break;
            }
        }

        ItemSelectorView itemsView = ( ItemSelectorView ) views.get( 0 );
        itemsView.setItemListener( new ScrollStateSaver.ScrollRestorer( presenter, !has_error ) );
    }

    @Override
    public void onEvent( ContextSource e )
    {
        this.presenter = e;
    }
}
