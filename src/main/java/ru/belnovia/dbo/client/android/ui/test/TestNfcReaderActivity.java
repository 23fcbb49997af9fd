/*
 * Sets up a test screen with two read-only input fields, four buttons and a status label, and ties
 * an Encoder reader to the activity lifecycle. Each input field gets an ObservableText whose
 * TextStateObserver writes the text of every StateText it receives into that field. The same
 * observer objects become the callbacks of two NfcReadHandler objects, nfcController for the first
 * field and readRequest for the second. The reader is started and resumed in onResume and stopped
 * in onPause and onDestroy. onResume also refreshes the status label from the reader's target.
 */
package ru.belnovia.dbo.client.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

import unnamed.ClickAction4;
import unnamed.ClickAction9;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler3;
import unnamed.EnabledListener;
import unnamed.Encoder;
import unnamed.NfcReadHandler;
import unnamed.NfcReaderBinding;
import unnamed.NfcState;
import unnamed.Observer;
import unnamed.ObservableText;
import unnamed.StateText;
import unnamed.SwitchState;
import unnamed.ViewFinder;

public class TestNfcReaderActivity extends Activity {

    public NfcReaderBinding binding;

    public Encoder reader;

    /**
     * Its callback is secondValue's observer, so text reported through it is written into the
     * second input field.
     */
    public NfcReadHandler readRequest;

    public ObservableText firstValue;

    public ObservableText secondValue;

    /**
     * Its callback is firstValue's observer, so text reported through it is written into the first
     * input field.
     */
    public NfcReadHandler nfcController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558832, null, false);
        // Bind the layout's views; a missing one is reported by its resource name
        int missingId = 2131362212;
        // Lookups run one after another and stop at the first null, with missingId naming that
        // view; all seven views must exist before the binding is built.
        IconedEditText firstInput = (IconedEditText) ViewFinder.findViewByIdRecursive(2131362212, root);
        if (firstInput != null) {
            missingId = 2131362215;
            CustomStateButton firstButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362215, root);
            if (firstButton != null) {
                missingId = 2131362216;
                CustomStateButton secondButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362216, root);
                if (secondButton != null) {
                    missingId = 2131362489;
                    CustomStateTextView statusText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362489, root);
                    if (statusText != null) {
                        missingId = 2131362690;
                        IconedEditText secondInput = (IconedEditText) ViewFinder.findViewByIdRecursive(2131362690, root);
                        if (secondInput != null) {
                            missingId = 2131362693;
                            CustomStateButton thirdButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362693, root);
                            if (thirdButton != null) {
                                missingId = 2131362694;
                                CustomStateButton fourthButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362694, root);
                                if (fourthButton != null) {
                                    LinearLayout layout = (LinearLayout) root;
                                    // The root comes first, followed by the seven views in the
                                    // order they were looked up.
                                    binding = new NfcReaderBinding(layout, firstInput, firstButton, secondButton, statusText, secondInput, thirdButton, fourthButton);
                                    setContentView(layout);

                                    // Both fields are disabled, so the user cannot edit them;
                                    // their text comes only from the TextStateObserver attached to
                                    // each.
                                    binding.firstInput.setEnabled(false);
                                    binding.secondInput.setEnabled(false);

                                    // Each observer is created with the field it writes to, then
                                    // stored in the ObservableText's public observer field.
                                    firstValue = new ObservableText();
                                    firstValue.observer = new TextStateObserver(binding.firstInput);

                                    secondValue = new ObservableText();
                                    secondValue.observer = new TextStateObserver(binding.secondInput);

                                    // nfcController reuses the observer object already held by
                                    // firstValue instead of creating a new one, so both feed the
                                    // same field.
                                    nfcController = new NfcReadHandler();
                                    nfcController.callback = firstValue.observer;

                                    // The reader is built here, before onCreate returns, because
                                    // onResume calls start() and onResume() on it right after
                                    // creation.
                                    reader = new Encoder(this);
                                    readRequest = new NfcReadHandler();
                                    readRequest.callback = secondValue.observer;

                                    // Each listener receives a number and this activity; what a
                                    // click does is decided inside those listener classes.
                                    binding.firstButton.setOnClickListener(new ClickDispatcher(11, this));
                                    binding.secondButton.setOnClickListener(new ClickAction9(7, this));
                                    binding.thirdButton.setOnClickListener(new ClickAction4(11, this));
                                    binding.fourthButton.setOnClickListener(new ClickHandler3(10, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop() is called here as well as in onPause, so the reader is stopped both when the
        // activity leaves the foreground and when it is destroyed.
        reader.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the start in onResume, so the reader runs only while the activity is in the
        // foreground.
        reader.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start() runs before onResume() on the reader, and the label is set after both, so it
        // shows the state reached after resuming.
        reader.start();
        reader.onResume();
        // reader.target is cast to NfcState; isEnabled() true gives SwitchState.STATE_ON, false
        // gives STATE_OFF, and the label shows that value's string form.
        binding.statusText.setText(String.valueOf(((NfcState) reader.target).isEnabled() ? SwitchState.STATE_ON : SwitchState.STATE_OFF));
    }

    /**
     * Copies the text of each StateText it receives into its text view; a read error leaves the
     * view unchanged.
     */
    public static final class TextStateObserver implements Observer<StateText> {

        public final TextView textView;

        public TextStateObserver(TextView textView) {
            this.textView = textView;
        }

        @Override
        public final void onReadError(String message) {

        }

        @Override
        public final void onCardRead(StateText state) {
            String value = state.text;
            textView.setText(value);
        }
    }

    /**
     * Forwards enable and disable requests to a text view; onNfcDisconnected() is the same as
     * onNfcAvailabilityChanged(false).
     */
    public static final class EnabledStateListener implements EnabledListener{

        public final TextView textView;

        public EnabledStateListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public final void onNfcDisconnected() {
            textView.setEnabled(false);
        }

        @Override
        public final void onNfcAvailabilityChanged(boolean isEnabled) {
            textView.setEnabled(isEnabled);
        }
    }
}
