/*
 * Builds the login-and-password operation screen. createView creates a LoginPasswordOperationStep,
 * binds the screen's pending actions and parameter messages to it by name, sets up the fingerprint
 * path and returns the step's view, optionally inside a scroll view. setup forwards the registry
 * to that same step, so createView must run first, or loginStep is still null.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.operation.login.LoginPasswordOperationStep;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

public final class LoginPasswordFragment extends OperationScreen implements SetupCallback
{
	public final boolean scrollable;
	public LoginPasswordOperationStep loginStep;

	public LoginPasswordFragment()
	{
		scrollable = false;
	}

	@Override
	public final View createView()
	{
		loginStep = new LoginPasswordOperationStep(context);
		ArrayList pendingActions = this.pendingActions;
		// Only next is fetched with the require variant; registerUser, restorePassword and
		// redirect use find and are bound only when present, so a screen without them still
		// builds.
		Pair nextActionPair = OperationUiHelper.requireActionPair("next", pendingActions);
		Pair registerUserActionPair = OperationUiHelper.findActionPair("registerUser", pendingActions);

		OperationUiHelper.bindActionView(loginStep, (Action) nextActionPair.first, (ActionMetaMto) nextActionPair.second);
		if (registerUserActionPair != null) {
			OperationUiHelper.bindActionView(loginStep, (Action) registerUserActionPair.first, (ActionMetaMto) registerUserActionPair.second);
		}

		Pair restorePasswordActionPair = OperationUiHelper.findActionPair("restorePassword", pendingActions);

		if (restorePasswordActionPair != null) {
			OperationUiHelper.bindActionView(loginStep, (Action) restorePasswordActionPair.first, (ActionMetaMto) restorePasswordActionPair.second);
		}

		Pair redirectActionPair = OperationUiHelper.findActionPair("redirect", pendingActions);

		if (redirectActionPair != null) {
			OperationUiHelper.bindActionView(loginStep, (Action) redirectActionPair.first, (ActionMetaMto) redirectActionPair.second);
			((CustomStateButton) loginStep.binding.redirectAction).setOnClickListener(new ClickHandler7(1, loginStep, (ActionMetaMto) redirectActionPair.second));
		}

		ArrayList pendingMessages = this.pendingMessages;
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("loginType", pendingMessages));
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("login", pendingMessages));
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("phone", pendingMessages));
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("password", pendingMessages));
		Pair tokenLoginActionPair = OperationUiHelper.findActionPair("loginByToken", pendingActions);
		// Fingerprint login is offered only when a loginByToken action exists and its meta is
		// visible; a missing action short-circuits to false before the cast.
		boolean enableFingerprint = tokenLoginActionPair != null && ((ActionMetaMto) tokenLoginActionPair.second).isVisible();

		// Throws NullPointerException with this message if contentTemplate is null, before the
		// step's settings are touched.
		Preconditions.checkNotNull(contentTemplate, "operationProcess must be not null!");
		loginStep.settings = contentTemplate;
		loginStep.updateFingerprintButton(enableFingerprint);
		loginStep.setAllowFingerprintAutostart(true);
		if (enableFingerprint) {
			// The token parameter is bound to StringHolder's value property. The resulting binding
			// becomes the step's passwordStore, and the loginByToken action runs after success.
			FieldHolder tokenParameter = OperationUiHelper.requireParameterView("token", pendingMessages);
			BindingBuilder binder = new BindingBuilder(loginStep);
			binder.setBeanClass(StringHolder.class);
			binder.bindPropertyAdapter("value", tokenParameter);
			loginStep.passwordStore = binder.createBinding();
			loginStep.afterSuccess = (Action) tokenLoginActionPair.first;
		}
		loginStep.getView().setOnClickListener(clickListener);

		loginStep.showErrors(messages);
		if (scrollable) {
			ScrollView scrollView = new ScrollView(context);
			scrollView.setFillViewport(true);
			scrollView.setVerticalScrollBarEnabled(false);
			// -1 is MATCH_PARENT in both dimensions, so with fill viewport the step's view spans
			// at least the whole scroll area.
			scrollView.addView(loginStep.getView(), new FrameLayout.LayoutParams(-1, -1));
			return scrollView;
		} else {
			return loginStep.getView();
		}
	}

	@Override
	public final void setup(ActivityResultRegistry host)
	{
		loginStep.setup(host);
	}
}
