/*
 * Runs a two-entry PIN setup on the shared PIN form views. The constructor inflates the views,
 * injects the credential storage and wires the keyboard to the indicator; the indicator's
 * completion listener is built with this form. SubmitAction compares the two entries through
 * firstPin, the only state carried between them. On a match it stores the server's token under the
 * PIN and runs nextAction. tokenField and nextAction come from outside and must be set before a
 * second matching entry.
 */
package ru.belnovia.dbo.client.android.ui.operation.login.token;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardInputListener;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

import unnamed.Action;
import unnamed.CreatePinCompletedListener;
import unnamed.FieldHolder;
import unnamed.InjectionHelper;
import unnamed.OperationFormBinding;
import unnamed.PinCleanCallback;
import unnamed.TypedExtraAnnotation;

/**
 * Шаг создания ПИН-кода: ПИН вводится дважды, и совпавшим ПИН-кодом на устройстве закрывается
 * токен, присланный сервером параметром шага.
 */
public class CreatePinStepForm extends LinearLayout {

    /**
     * The PIN form's views: error text (operation), indicator (computed), keyboard (values) and
     * label (filter).
     */
    public final OperationFormBinding views;

    @TypedExtraAnnotation
    private AuthCredentialStorage authCredentialStorage;

    public FieldHolder<String> tokenField;
    public Action nextAction;

    /**
     * The first entry, kept until the repeated one is compared with it.
     */
    public String firstPin;

    public final Action submitAction = new SubmitAction();

    public CreatePinStepForm(Context context) {
        super(context);
        setOrientation(VERTICAL);
        views = OperationFormBinding.inflate(LayoutInflater.from(context), this);
        // Injection follows inflation; authCredentialStorage is null until then and is first used
        // only on submit.
        InjectionHelper.injectInstance(this, CreatePinStepForm.class, this);

        InputPinVisualiser visualiser = (InputPinVisualiser) views.computed;
        PinKeyboardImpl keyboard = (PinKeyboardImpl) views.values;
        keyboard.setKeyboardInputListener(new DigitInputListener());
        keyboard.setRightExtraButtonListener(new RemoveDigitListener());
        // The right extra button deletes digits and shows the platform delete icon.
        keyboard.setRightButtonSrc(android.R.drawable.ic_input_delete);
        visualiser.setPinCompletedListener(new CreatePinCompletedListener(this));
        visualiser.setOnPinCleanListener(new PinCleanCallback(this));
        ((CustomStateTextView) views.filter).setText(R.string.create_pin_title);
    }

    public void setPinEnabled(boolean enabled) {
        ((PinKeyboardImpl) views.values).setEnabled(enabled);
    }

    /**
     * The indicator was cleared, so it takes the next entry.
     */
    public void onPinCleaned(boolean enabled) {
        setPinEnabled(enabled);
    }

    /**
     * First entry: kept, and the same PIN is asked again. Repeated entry: a match closes the step's
     * token with the PIN and the step goes on; a mismatch starts over.
     */
    public final class SubmitAction implements Action {
        @Override
        public void execute() {
            InputPinVisualiser visualiser = (InputPinVisualiser) views.computed;
            CustomStateTextView label = (CustomStateTextView) views.filter;
            String pin = visualiser.getValue();
            // Trace: entering 1357 twice keeps 1357 here, and then the match stores the token.
            // Entering 1357 and then 2468 clears firstPin, so the next complete entry counts as a
            // first one again.
            if (firstPin == null) {
                firstPin = pin;
                label.setText(R.string.create_pin_repeat);
                visualiser.clearPin();
                return;
            }
            if (!firstPin.equals(pin)) {
                // Dropping firstPin here restarts the whole sequence rather than asking only for
                // the repeat.
                firstPin = null;
                label.setText(R.string.create_pin_mismatch);
                visualiser.setError(true);
                return;
            }
            // The token is whatever tokenField holds at the moment the PIN is confirmed.
            authCredentialStorage.savePinToken(pin, tokenField.getValue());
            // The keyboard is locked before nextAction, so no more digits arrive while the step
            // moves on.
            setPinEnabled(false);
            nextAction.execute();
        }
    }

    public final class DigitInputListener implements PinKeyboardInputListener {
        @Override
        public void onCharacterInput(Character inputValue) {
            InputPinVisualiser visualiser = (InputPinVisualiser) views.computed;
            visualiser.addDigit(inputValue);
            setPinEnabled(visualiser.isEmpty());
        }
    }

    public final class RemoveDigitListener implements PinKeyboardExtraButtonListener {
        @Override
        public void onExtraButtonClick() {
            ((InputPinVisualiser) views.computed).removeDigit();
            // After a removal the PIN is short again, so the keyboard always takes digits.
            setPinEnabled(true);
        }
    }
}
