/*
 * Shows messages for a ChatFragment. It first puts a fixed text resource on the binding's empty
 * view; then, if the fragment's view contains the chat layout, it builds a short Snackbar whose
 * text view allows up to four lines and uses a fixed color. cancel does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public final class SnackbarMessageHandler implements MessageHandler
{
    // - ПЕРЕМЕННЫЕ -

    public final ChatFragment owner;

    // - КОНСТРУКТОРЫ -

    public SnackbarMessageHandler( ChatFragment caller )
    {
        this.owner = caller;
    }


    @Override
    public void showMessage( String message )
    {
        ChatBinding binding = owner.binding;
        if( binding != null )
        {
            // The empty view is cast to CustomStateTextView, so it must be that type or null.
            TextView tv = ( CustomStateTextView ) binding.emptyView;
            if( tv != null )
                tv.setText( 2131886822 );
        }

        // The anchor is null when the fragment has no view; the message is then skipped.
        View anchor = owner.getView() == null ? null : owner.getView().findViewById( R.id.chatLayout );
        if( anchor == null )
            return;
        // The Snackbar is built even for an empty message; only showing it depends on the text.
        Snackbar bar = Snackbar.make( anchor, message, Snackbar.LENGTH_SHORT );
        TextView tv = ( TextView ) bar.getView().findViewById( 2131362735 );
        // The text view is looked up by a fixed id inside the Snackbar's own view; if it is
        // missing, a NullPointerException with this message is thrown.
        Preconditions.checkNotNull( tv, "Decorated text view must be not null!" );
        tv.setMaxLines( 4 );
        tv.setTextColor( tv.getResources().getColor( 2131100544 ) );
        // A null or empty message leaves the bar built but never shown, while the empty-view text
        // above is set in every case.
        if( !TextUtils.isEmpty( message ) )
            bar.show();
    }


    @Override
    public void cancel()
    {

    }
}
