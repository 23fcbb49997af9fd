/*
 * Lays out operation messages in two groups: the first message alone in a centred
 * OperationMessageView, and all later ones in a full-width StageErrorGroupView below it. With
 * three messages, the first view gets m0 and the group gets m1 and m2. One message yields only the
 * first view, and none adds nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.operation.ui.OperationMessageView;
import ru.belnovia.dbo.client.android.ui.operation.ui.StageErrorGroupView;

public final class OperationMessagesView extends ErrorGenerator {
    /**
     * Top margin above the second group; it stays 0 unless it is set.
     */
    public int groupSpacing;

    public OperationMessagesView(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void addMessages(LinearLayout linearLayout, OperationMessageMto[] messages, View.OnClickListener onClickListener) {
        OperationMessageMto[] otherMessages;
        OperationMessageMto[] firstMessages;
        OperationMessageMto[] headMessages;
        otherMessages = new OperationMessageMto[0];
        if (messages.length > 0) {
            headMessages = new OperationMessageMto[]{messages[0]};
        } else {
            headMessages = otherMessages;
        }
        if (messages.length > 1) {
            otherMessages = Arrays.copyOfRange(messages, 1, messages.length);
            firstMessages = headMessages;
        } else {
            firstMessages = headMessages;
        }
        Context context = this.context;
        if (firstMessages.length > 0) {
            // Wrap-content size with gravity 1, which is Gravity.CENTER_HORIZONTAL, so the single
            // message is centred.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 1;
            addMessageGroup(linearLayout, (OperationMessageView) ViewUtils.inflateDetached(context, R.layout.view_operation_message), firstMessages, onClickListener, layoutParams);
        }
        if (otherMessages.length > 0) {
            // Match-parent width, so the group spans the whole layout.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.topMargin = this.groupSpacing;
            addMessageGroup(linearLayout, new StageErrorGroupView(context), otherMessages, onClickListener, layoutParams2);
        }
    }
}
