/*
 * Builds the PIN entry step of an operation. It creates an EnterPinStepForm and wires it to the
 * operation's handler, template, actions and "token" parameter. It then shows the operation's
 * messages and wraps the form in a scroll view. createView must run before setup, because setup
 * passes through to the form that createView assigns. The actions "next", "pinError" and
 * "loginByPassword" are looked up with the require variant. "loginByToken" is optional and is
 * shown only when present and flagged visible.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.operation.login.token.EnterPinStepForm;
import ru.belnovia.dbo.client.android.ui.operation.ui.OperationErrorTextView;

public final class EnterPinScreen extends OperationScreen implements SetupCallback {
    public EnterPinStepForm form;

    @Override
    public final View createView() {
        this.form = new EnterPinStepForm(this.context);
        EnterPinStepForm enterPinStepForm = this.form;
        enterPinStepForm.handler = this.firstHandler;
        enterPinStepForm.contentTemplate = this.contentTemplate;
        ArrayList arrayList = this.pendingActions;
        Pair<Action, ActionMetaMto> next = OperationUiHelper.requireActionPair("next", arrayList);
        Pair<Action, ActionMetaMto> pinError = OperationUiHelper.requireActionPair("pinError", arrayList);
        Pair<Action, ActionMetaMto> loginByPassword = OperationUiHelper.requireActionPair("loginByPassword", arrayList);
        EnterPinStepForm enterPinStepForm2 = this.form;
        // Only the Action half of each pair is stored on the form; the metadata half is read only
        // to decide loginByToken's visibility.
        enterPinStepForm2.nextAction = (Action) next.first;
        enterPinStepForm2.pinErrorAction = (Action) pinError.first;
        enterPinStepForm2.loginByPasswordAction = (Action) loginByPassword.first;
        Pair<Action, ActionMetaMto> loginByToken = OperationUiHelper.findActionPair("loginByToken", arrayList);
        // Short-circuiting guards the metadata access: a missing pair hides token login instead of
        // reading from null.
        boolean showLoginByToken = loginByToken != null && ((ActionMetaMto) loginByToken.second).isVisible();
        this.form.setLoginByTokenVisible(showLoginByToken);
        this.form.setAllowFingerprintAutostart(true);
        // The token action is stored only when the option is shown, so a hidden option leaves the
        // form's loginByTokenAction unchanged.
        if (showLoginByToken) {
            this.form.loginByTokenAction = (Action) loginByToken.first;
        }
        EnterPinStepForm enterPinStepForm3 = this.form;
        FieldHolder requireParameterView = OperationUiHelper.requireParameterView("token", this.pendingMessages);
        // Binds the token parameter view to the form's "value" property through a StringHolder
        // bean. The form's inner listener is then registered on that view, so token changes reach
        // the form.
        BindingBuilder binder2 = new BindingBuilder(enterPinStepForm3);
        binder2.setBeanClass(StringHolder.class);
        binder2.bindPropertyAdapter("value", requireParameterView);
        enterPinStepForm3.binding = binder2.createBinding();
        requireParameterView.addEventListener(enterPinStepForm3.new TokenChangeListener());
        this.form.setOnClickListener(this.clickListener);
        this.form.updateState();
        EnterPinStepForm enterPinStepForm4 = this.form;
        OperationMessageMto[] operationMessageMtoArr = this.messages;
        // Each message of the operation is shown on the form's operation error view, in array
        // order.
        for (OperationMessageMto operationMessageMto : operationMessageMtoArr) {
            ((OperationErrorTextView) enterPinStepForm4.views.operation).showMessage(operationMessageMto);
        }
        ScrollView scrollView = new ScrollView(this.context);
        // Fill-viewport together with MATCH_PARENT (-1) sizes lets the form stretch to full height
        // when its content is short. Taller content still scrolls.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.addView(this.form, new FrameLayout.LayoutParams(-1, -1));
        return scrollView;
    }

    @Override
    public final void setup(ActivityResultRegistry setupHost) {
        this.form.setup(setupHost);
    }
}
