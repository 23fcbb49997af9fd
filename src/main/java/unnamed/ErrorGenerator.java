/*
 * Renders operation messages into a LinearLayout. addMessages builds layout params with the
 * configured top margin, creates one StageErrorGroupView and passes both to addMessageGroup.
 * addMessageGroup writes every message into that single view, sets the click listener and adds the
 * view to the container. A null or empty message array adds nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import ru.belnovia.dbo.client.android.ui.operation.ui.OperationMessageView;
import ru.belnovia.dbo.client.android.ui.operation.ui.StageErrorGroupView;

/**
 * Shows a step's messages in one group under the step description.
 */
public class ErrorGenerator implements OperationMessagesRenderer {

    public final Context context;

    /**
     * Top margin, in pixels, given to the group's layout params.
     */
    public final int topMargin;

    public ErrorGenerator(Context context, int topMargin) {
        this.context = context;
        this.topMargin = topMargin;
    }

    @Override
    public void addMessages(LinearLayout container, OperationMessageMto[] messages, View.OnClickListener clickListener) {
        if (messages == null || messages.length == 0) {
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the group spans the container's width
        // and is only as tall as its messages.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = topMargin;
        addMessageGroup(container, new StageErrorGroupView(context), messages, clickListener, params);
    }

    /**
     * Fills the message view with the messages and adds it to the container.
     */
    public void addMessageGroup(LinearLayout container, OperationMessageView messageView, OperationMessageMto[] messages,
                                View.OnClickListener clickListener, LinearLayout.LayoutParams params) {
        // Messages go onto the same view in array order and are never split into separate views.
        for (OperationMessageMto message : messages) {
            messageView.showMessage(message);
        }
        // The message view must be an Android View, or this cast throws ClassCastException.
        View view = (View) messageView;
        view.setOnClickListener(clickListener);
        container.addView(view, params);
    }
}
