/*
 * Builds its own views in code: a title, a PIN indicator, a keyboard and an action button that
 * starts hidden. The keyboard feeds digits and deletions straight to the indicator. The flow moves
 * from askNew to askRepeat to confirm, swapping the indicator's completion listener at each step,
 * with firstPin carrying the first entry between them. binding must be set before a matching
 * second entry reaches confirm.
 */
package ru.belnovia.dbo.client.android.ui.operation.pin.card;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import unnamed.Action;
import unnamed.ChangeCardPinListener;
import unnamed.ContextSource;
import unnamed.EventHolder;
import unnamed.Notifier;
import unnamed.PinCompletedHandler;
import unnamed.Setting;
import unnamed.WidgetBinding;

/**
 * The card PIN change step: the new PIN is typed on the keyboard, then typed again; when both agree
 * it goes into the step's PIN parameter and the step's action runs. A second PIN that differs shows
 * the error and starts over.
 */
public final class ChangeCardPinStepForm extends LinearLayout {
    /**
     * The step shown first: the new PIN.
     */
    public static final int stepIndex = 0;
    public static final int clinitTrigger = 0;

    public ContextSource operationProcess;
    public Notifier stageErrors;
    public EventHolder operationEventHolder;
    public Setting hostProgress;
    public WidgetBinding<StringHolder> binding;

    /**
     * Runs when the new PIN is complete: asks for it again.
     */
    public Action nextHandler = this::askRepeat;

    /**
     * Runs when the repeated PIN is complete: compares and submits.
     */
    public Action confirmCommand = this::confirm;

    public final TextView title;
    public final InputPinVisualiser pinView;
    public final PinKeyboardImpl keyboard;
    public final CustomStateButton actionButton;
    public String firstPin;
    public Action action;

    public ChangeCardPinStepForm(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        pinView = new InputPinVisualiser(context);
        keyboard = new PinKeyboardImpl(context);
        actionButton = new CustomStateButton(context);
        // Hidden until something shows it; setAction only sets its label and click handler.
        actionButton.setVisibility(GONE);
        addView(title);
        addView(pinView);
        addView(keyboard);
        addView(actionButton);
        keyboard.setKeyboardInputListener(pinView::addDigit);
        keyboard.setRightExtraButtonListener(pinView::removeDigit);
        // Runs last, because it needs title and pinView, and it sets the first completion
        // listener.
        askNew();
    }

    public void setHostProgress(Setting progress) {
        this.hostProgress = progress;
    }

    /**
     * The step's action: run once the PIN is confirmed, or by its button.
     */
    public void setAction(Action action, String label, View.OnClickListener clickListener) {
        this.action = action;
        actionButton.setText(label);
        actionButton.setOnClickListener(view -> {
            clickListener.onClick(view);
            // The caller's listener runs first, then the PIN check; a tap before any first entry
            // exists counts as a mismatch.
            confirm();
        });
    }

    public void askNew() {
        firstPin = null;
        title.setText(R.string.change_card_pin_new);
        pinView.clearPin();
        // Replacing the listener each time lets the same indicator serve both entries.
        pinView.setPinCompletedListener(new ChangeCardPinListener(this));
    }

    public void askRepeat() {
        // The completed first entry is read before the indicator is cleared for the repeat.
        firstPin = pinView.getValue();
        title.setText(R.string.change_card_pin_repeat);
        pinView.clearPin();
        pinView.setPinCompletedListener(new PinCompletedHandler(this));
    }

    public void confirm() {
        String pin = pinView.getValue();
        // Example: 4321 then 4321 passes. 4321 then 4312, or no first entry at all, shows the
        // error and asks for a new PIN from the start.
        if (firstPin == null || !firstPin.equals(pin)) {
            pinView.setError(true);
            askNew();
            return;
        }
        pinView.setError(false);
        // The PIN goes into the step's parameter even when no action is set; the action runs only
        // after that.
        binding.reset(new StringHolder(pin));
        if (action != null) {
            action.execute();
        }
    }
}
