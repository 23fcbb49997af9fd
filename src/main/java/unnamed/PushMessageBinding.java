/*
 * Holds the views of a message window and builds them from its layout. inflate creates the view
 * tree without a parent and hands it to bind. bind looks up the message text, then the close
 * button, and throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки push_message_activity: окно с текстом сообщения из пуша и кнопкой, которая
 * его закрывает.
 */
public final class PushMessageBinding {

    public final ScrollView root;

    public final CustomStateTextView messageText;

    public final CustomStateButton actionButton;

    public PushMessageBinding(ScrollView root, CustomStateTextView messageText, CustomStateButton actionButton) {
        this.root = root;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    public static PushMessageBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied until the
        // caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.push_message_activity, null, false));
    }

    /**
     * The exception names the first view that is missing.
     */
    public static PushMessageBinding bind(View rootView) {
        // missingId always holds the id looked up last, so when either lookup returns null the
        // message below names that view.
        int missingId = R.id.message;
        CustomStateTextView messageText = rootView.findViewById(missingId);
        if (messageText != null) {
            missingId = R.id.closeButton;
            CustomStateButton actionButton = rootView.findViewById(missingId);
            if (actionButton != null) {
                // The root is cast to ScrollView; a root of another type fails here with
                // ClassCastException instead of the missing-view error.
                return new PushMessageBinding((ScrollView) rootView, messageText, actionButton);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
