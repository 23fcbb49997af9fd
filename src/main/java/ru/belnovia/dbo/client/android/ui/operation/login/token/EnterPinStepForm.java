/*
 * Unlocks a token kept on the device with a typed PIN and hands it to the operation step. The
 * constructor inflates the shared PIN views, injects the credential storage and wires the
 * keyboard: digits and deletions go to the indicator and then to updateState, and the left extra
 * button goes to password login. A complete PIN reaches onPinEntered, and on success the token
 * goes into binding before nextAction runs. The step's actions and flags are public and set from
 * outside. setup can start token login at once, and TokenChangeListener clears the entry when a
 * step comes back.
 */
package ru.belnovia.dbo.client.android.ui.operation.login.token;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardInputListener;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

import unnamed.Action;
import unnamed.ActivityResultRegistry;
import unnamed.ContextSource;
import unnamed.FrameEvent;
import unnamed.InjectionHelper;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.OperationEventListener;
import unnamed.OperationFormBinding;
import unnamed.PinCleanHandler2;
import unnamed.Setting;
import unnamed.TypedExtraAnnotation;
import unnamed.WidgetBinding;

/**
 * Шаг входа по ПИН-коду: ПИН открывает сохранённый на устройстве токен, который уходит на сервер
 * параметром шага.
 */
public class EnterPinStepForm extends LinearLayout {

    /**
     * The warning written on a failed unlock carries no PIN.
     */
    public static final Logger2 LOGGER = LoggerFactory.getLogger(EnterPinStepForm.class);

    /**
     * The PIN form's views: error text (operation), indicator (computed), keyboard (values) and
     * label (filter).
     */
    public final OperationFormBinding views;

    @TypedExtraAnnotation
    private AuthCredentialStorage authCredentialStorage;

    public Setting handler;
    public ContextSource contentTemplate;
    /**
     * Receives the unlocked token; it must be set before a PIN is completed.
     */
    public WidgetBinding<StringHolder> binding;

    public Action nextAction;
    /**
     * Must be set before a PIN can be completed, since a failed unlock runs it.
     */
    public Action pinErrorAction;
    public Action loginByPasswordAction;
    /**
     * Run by setup only when both flags are true and this action is set.
     */
    public Action loginByTokenAction;

    public boolean loginByTokenVisible;
    public boolean allowFingerprintAutostart;

    public EnterPinStepForm(Context context) {
        super(context);
        setOrientation(VERTICAL);
        views = OperationFormBinding.inflate(LayoutInflater.from(context), this);
        InjectionHelper.injectInstance(this, EnterPinStepForm.class, this);

        InputPinVisualiser visualiser = (InputPinVisualiser) views.computed;
        PinKeyboardImpl keyboard = (PinKeyboardImpl) views.values;
        keyboard.setKeyboardInputListener(new DigitInputListener());
        keyboard.setLeftExtraButtonListener(new PasswordLoginListener());
        keyboard.setRightExtraButtonListener(new RemoveDigitListener());
        keyboard.setExtraButtonText(context.getString(R.string.enter_pin_login_by_password));
        // Shown from the start; updateState later shows it only when loginByPasswordAction is set.
        keyboard.setExtraButtonVisibility(true);
        keyboard.setRightButtonSrc(android.R.drawable.ic_input_delete);
        visualiser.setPinCompletedListener(new PinEnteredListener());
        visualiser.setOnPinCleanListener(new PinCleanHandler2(this));
        ((CustomStateTextView) views.filter).setText(R.string.enter_pin_title);
    }

    public void setLoginByTokenVisible(boolean visible) {
        this.loginByTokenVisible = visible;
    }

    public void setAllowFingerprintAutostart(boolean allow) {
        this.allowFingerprintAutostart = allow;
    }

    /**
     * The keyboard takes digits only while the PIN is incomplete; the password login button is
     * there while the step offers it.
     */
    public void updateState() {
        InputPinVisualiser visualiser = (InputPinVisualiser) views.computed;
        PinKeyboardImpl keyboard = (PinKeyboardImpl) views.values;
        keyboard.setEnabled(visualiser.isEmpty());
        // With no password action the left extra button is hidden, so it cannot be tapped.
        keyboard.setExtraButtonVisibility(loginByPasswordAction != null);
    }

    /**
     * The indicator was cleared: the keyboard takes a new PIN when enabled is true.
     */
    public void resetPin(boolean enabled) {
        ((PinKeyboardImpl) views.values).setEnabled(enabled);
    }

    /**
     * Once the step is shown, a step that offers token (fingerprint) login starts it at once when
     * autostart is allowed.
     */
    public void setup(ActivityResultRegistry registry) {
        // All three must hold. For example, with autostart allowed but token login hidden, nothing
        // happens and the step waits for a PIN.
        if (allowFingerprintAutostart && loginByTokenVisible && loginByTokenAction != null) {
            loginByTokenAction.execute();
        }
    }

    /**
     * A complete PIN opens the stored token: the token goes to the step's parameter and the step
     * goes on; a PIN that opens nothing reports the error action.
     */
    public final void onPinEntered(String pin) {
        String token = authCredentialStorage.unlockPinToken(pin);
        // Any null from the storage counts as a wrong PIN: the indicator shows the error, then
        // pinErrorAction runs, and nextAction does not.
        if (token == null) {
            LOGGER.warn("PIN does not open the stored token");
            ((InputPinVisualiser) views.computed).setError(true);
            pinErrorAction.execute();
            return;
        }
        // The token is written into the step's binding before nextAction, so the step moves on
        // with it in place.
        binding.reset(new StringHolder(token));
        nextAction.execute();
    }

    public final class DigitInputListener implements PinKeyboardInputListener {
        @Override
        public void onCharacterInput(Character inputValue) {
            ((InputPinVisualiser) views.computed).addDigit(inputValue);
            // Refreshing after every digit keeps the keyboard and the password button in step with
            // the indicator.
            updateState();
        }
    }

    public final class RemoveDigitListener implements PinKeyboardExtraButtonListener {
        @Override
        public void onExtraButtonClick() {
            ((InputPinVisualiser) views.computed).removeDigit();
            updateState();
        }
    }

    public final class PasswordLoginListener implements PinKeyboardExtraButtonListener {
        @Override
        public void onExtraButtonClick() {
            loginByPasswordAction.execute();
        }
    }

    public final class PinEnteredListener implements PinCompletedListener {
        @Override
        public void onPinCompleted(String value) {
            onPinEntered(value);
        }
    }

    /**
     * A step that comes back (rollback or a transport error) takes a new PIN.
     */
    public final class TokenChangeListener implements OperationEventListener {
        @Override
        public void onEvent(FrameEvent event, Bundle bundle) {
            // Only these two events clear the entry; any other event leaves the typed digits, and
            // the bundle is not read.
            if (event == FrameEvent.STAGE_ROLLBACK || event == FrameEvent.TRANSPORT_ERROR) {
                ((InputPinVisualiser) views.computed).clearPin();
            }
        }
    }
}
