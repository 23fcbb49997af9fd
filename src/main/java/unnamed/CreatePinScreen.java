/*
 * Builds the PIN creation step's form, wires its action and token field, shows the step's
 * messages, and wraps it all in a scroll view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import ru.belnovia.dbo.client.android.ui.operation.login.token.CreatePinStepForm;
import ru.belnovia.dbo.client.android.ui.operation.ui.OperationErrorTextView;

/**
 * Builds the PIN creation step: the step's token parameter is closed with the new PIN on the
 * device, then the step's next action runs.
 */
public final class CreatePinScreen extends OperationScreen {
    public CreatePinStepForm form;

    @Override
    public final View createView() {
        this.form = new CreatePinStepForm(this.context);
        // requireActionPair looks up the pending action named next; the first element of the pair
        // is cast to Action.
        this.form.nextAction = (Action) OperationUiHelper.requireActionPair("next", this.pendingActions).first;
        // The token parameter view comes from the pending messages by the name token.
        this.form.tokenField = OperationUiHelper.requireParameterView("token", this.pendingMessages);
        this.form.setOnClickListener(this.clickListener);
        // Every message of the step is shown in the form's operation error text view, one at a
        // time in order.
        for (OperationMessageMto message : this.messages) {
            ((OperationErrorTextView) this.form.views.operation).showMessage(message);
        }
        ScrollView scrollView = new ScrollView(this.context);
        // With fill viewport on, a form shorter than the screen is stretched to the full height.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // -1 is LayoutParams.MATCH_PARENT for both width and height.
        scrollView.addView(this.form, new FrameLayout.LayoutParams(-1, -1));
        return scrollView;
    }
}
