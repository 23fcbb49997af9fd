/*
 * Contract for rendering operation messages into a LinearLayout, with a click listener passed
 * alongside the messages.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

public interface OperationMessagesRenderer {

    void addMessages(
        final LinearLayout container,
        final OperationMessageMto[] messages,
        final View.OnClickListener clickListener
    );
}
