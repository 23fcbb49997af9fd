package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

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
		Pair nextActionPair = OperationUiHelper.requireActionPair("next", pendingActions);
		Pair registerUserActionPair = OperationUiHelper.findActionPair("registerUser", pendingActions);

		OperationUiHelper.bindActionView(loginStep, (OperationAction) nextActionPair.first, (ActionMetaMto) nextActionPair.second);
		if (registerUserActionPair != null) {
			OperationUiHelper.bindActionView(loginStep, (OperationAction) registerUserActionPair.first, (ActionMetaMto) registerUserActionPair.second);
		}

		Pair restorePasswordActionPair = OperationUiHelper.findActionPair("restorePassword", pendingActions);

		if (restorePasswordActionPair != null) {
			OperationUiHelper.bindActionView(loginStep, (OperationAction) restorePasswordActionPair.first, (ActionMetaMto) restorePasswordActionPair.second);
		}

		Pair redirectActionPair = OperationUiHelper.findActionPair("redirect", pendingActions);

		if (redirectActionPair != null) {
			OperationUiHelper.bindActionView(loginStep, (OperationAction) redirectActionPair.first, (ActionMetaMto) redirectActionPair.second);
			((CustomStateButton) ((ActionButtonsBinding) loginStep.view.content).target).setOnClickListener(new ActionClickListener(1, loginStep, (ActionMetaMto) redirectActionPair.second));
		}

		ArrayList pendingMessages = this.pendingMessages;
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("loginType", pendingMessages));
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("login", pendingMessages));
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("phone", pendingMessages));
		OperationUiHelper.bindParameterView(loginStep, OperationUiHelper.requireParameterView("password", pendingMessages));
		Pair tokenLoginActionPair = OperationUiHelper.findActionPair("loginByToken", pendingActions);
		boolean enableFingerprint = tokenLoginActionPair != null && ((ActionMetaMto) tokenLoginActionPair.second).isVisible();

		Checks.requireNotNull(contentTemplate, "operationProcess must be not null!");
		loginStep.operationProcess = contentTemplate;
		loginStep.updateFingerprintButton(enableFingerprint);
		loginStep.setAllowFingerprintAutostart(true);
		if (enableFingerprint) {
			OperationParameter tokenParameter = OperationUiHelper.requireParameterView("token", pendingMessages);
			FieldBinder binder = new FieldBinder<>(loginStep);
			binder.forModel(StringHolder.class);
			binder.bind("value", tokenParameter);
			loginStep.passwordStoreField = binder.build();
			loginStep.autoStartAction = (OperationAction) tokenLoginActionPair.first;
		}
		loginStep.getView().setOnClickListener(clickListener);

		loginStep.showErrors(messages);
		if (scrollable) {
			ScrollView scrollView = new ScrollView(context);
			scrollView.setFillViewport(true);
			scrollView.setVerticalScrollBarEnabled(false);
			scrollView.addView(loginStep.getView(), new FrameLayout.LayoutParams(-1, -1));
			return scrollView;
		} else {
			return loginStep.getView();
		}
	}

	@Override
	public final void setup(ActivityHost host)
	{
		loginStep.setup(host);
	}
}
