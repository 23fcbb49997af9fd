/*
 * Builds a click listener for each message row. At click time the listener reads the adapter's
 * mode and either toggles the row's checkbox or starts the notification details activity with that
 * message.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsActivity;
import ru.belnovia.dbo.client.protocol.message.MessageMto;

/**
 * Click on a message row: in CHECKABLE mode it checks or unchecks the row, otherwise it opens the
 * message.
 */
public final class MessageClickHandler implements Converter<MessageMto, View.OnClickListener> {

    public final MessageListAdapter adapter;

    public MessageClickHandler(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final View.OnClickListener convert(final MessageMto message) {
        // A new listener is created per message, and it captures that message so the details
        // screen gets the row's own message.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read at click time, not when the listener is built, so switching the
                // adapter to CHECKABLE affects rows already bound.
                if (adapter.mode == ViewState.CHECKABLE) {
                    // The row must contain a CheckBox with this id, otherwise findViewById returns
                    // null and setChecked throws.
                    CheckBox checkBox = view.findViewById(2131362020);
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    new ActivityLauncher2(view.getContext(), NotificationDetailsActivity.class).put(message).start();
                }
            }
        };
    }
}
