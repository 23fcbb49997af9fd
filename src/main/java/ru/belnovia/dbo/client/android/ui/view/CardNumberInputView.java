/*
 * Card number field with a clear button, an empty-state icon and an NFC read button. Every text
 * change calls updateButtons, so while the view is enabled exactly one of the icon and the clear
 * button is shown, and neither is shown when it is disabled. setNfcReader shows the NFC button
 * only for an available reader. NfcReadCallback stops the reader and dismisses any open dialog. It
 * accepts only 16-character text, which it writes into the field and passes to listener; anything
 * else shows an error dialog. The last dialog shown is kept in dialog and dismissed when the view
 * leaves the window.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

import unnamed.ActivityStateChecker;
import unnamed.CardNumberInputBinding;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler3;
import unnamed.StringUtils;
import unnamed.EnabledListener;
import unnamed.NfcReadHandler;
import unnamed.Encoder;
import unnamed.Observer;
import unnamed.SimpleTextWatcher;
import unnamed.StateText;
import unnamed.ViewUtils;

public class CardNumberInputView extends CustomStateLinearLayout {

    public static final int initialValue;
    /**
     * Starts as a no-op listener until setOnCardNumberListener replaces it.
     */
    public CardNumberListener listener = new EmptyCardNumberListener();
    public Encoder nfcReader;
    public NfcReadHandler nfcController;
    public AlertDialog dialog;
    public final CardNumberInputBinding binding = CardNumberInputBinding.inflate(LayoutInflater.from(getContext()), this);

    static {
        initialValue = 0;
    }

    public CardNumberInputView(Context context) {
        super(context);
        initListeners();
    }

    public CardNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public CardNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    /**
     * A masked field returns its unmasked text, so mask placeholders do not count as input.
     */
    private String getInputText() {
        CardNumberInputBinding binding = this.binding;
        if (binding.cardNumberInput.getMask() != null) {
            //Если поле с маской, возвращаем содержимое без символов-заполнителей
            return binding.cardNumberInput.getUnmaskedText();
        }

        return String.valueOf(binding.cardNumberInput.getText());
    }

    /**
     * Example with the view enabled: empty text shows emptyStateIcon and hides clearButton, while
     * "1234" does the reverse.
     */
    public final void updateButtons() {
        ViewUtils.setVisibleOrGone(StringUtils.isBlank(getInputText()) && isEnabled(), binding.emptyStateIcon);
        ViewUtils.setVisibleOrGone(!StringUtils.isBlank(getInputText()) && isEnabled(), binding.clearButton);
    }

    /**
     * The NFC handler is created here with NfcReadCallback as its callback. Clear and NFC clicks
     * go to handlers built with code 2 and this view.
     */
    public final void initListeners() {
        setOrientation(HORIZONTAL);
        CardNumberInputBinding binding = this.binding;
        binding.cardNumberInput.addTextChangedListener(new CardNumberTextWatcher());

        nfcController = new NfcReadHandler();
        nfcController.callback = new NfcReadCallback();

        binding.clearButton.setOnClickListener(new ClickHandler3(2, this));
        binding.nfcButton.setOnClickListener(new ClickDispatcher(2, this));
    }

    /**
     * Shows a dialog only for a live Activity context, as judged by ActivityStateChecker. The
     * dialog is stored so that onDetachedFromWindow and NfcReadCallback can dismiss it; a later
     * call replaces the reference.
     */
    public final void showErrorDialog(int messageResId) {
        Context context = getContext();
        if (context instanceof Activity && ActivityStateChecker.isAlive((Activity) context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(messageResId);
            builder.setPositiveButton(context.getString(2131886437), null);

            dialog = builder.create();
            dialog.show();
        }
    }

    public String getCardNumber() {
        return binding.cardNumberInput.getEnteredValue();
    }

    public CustomMaskFormatterEditText getCardNumberInputView() {
        return this.binding.cardNumberInput;
    }

    @Override
    public final void onDetachedFromWindow() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        super.onDetachedFromWindow();
    }

    /**
     * updateButtons runs after the enabled state changes, because both icons depend on isEnabled.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        CardNumberInputBinding binding = this.binding;
        binding.cardNumberInput.setEnabled(enabled);
        binding.nfcButton.setEnabled(enabled);
        updateButtons();
    }

    public void setCardNumber(String cardNumber) {
        this.binding.cardNumberInput.setEnteredValue(cardNumber);
    }

    /**
     * A null or unavailable reader hides the NFC button.
     */
    public void setNfcReader(Encoder nfcReader) {
        this.nfcReader = nfcReader;
        ViewUtils.setVisibleOrGone((nfcReader != null && nfcReader.isAvailable()), binding.nfcButton);
    }

    public void setOnCardNumberListener(CardNumberListener listener) {
        this.listener = listener;
    }

    public interface CardNumberListener {
        void onCardNumber(String cardNumber);
    }

    public static final class EmptyCardNumberListener implements CardNumberListener {

        @Override
        public final void onCardNumber(String cardNumber) {
            //Do nothing
        }
    }

    public final class CardNumberTextWatcher extends SimpleTextWatcher {

        @Override
        public final void afterTextChanged(Editable editable) {
            updateButtons();
        }
    }

    public final class NfcReadCallback implements Observer<StateText> {

        /**
         * Calls stop on nfcReader, so setNfcReader must have been called first. Example: a
         * 16-character text is written into the field and reported, while 15 or 19 characters show
         * the error dialog.
         */
        @Override
        public final void onCardRead(StateText enabled) {
            nfcReader.stop();
            // Any dialog already shown is closed before the result is handled.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (enabled != null && !StringUtils.isBlank(enabled.text) && enabled.text.length() == 16) {
                binding.cardNumberInput.setEnteredValue(enabled.text);
                listener.onCardNumber(enabled.text);
            } else {
                showErrorDialog(2131886739);
            }
        }

        @Override
        public final void onReadError(String errorMsg) {
            showErrorDialog(2131886739);
        }
    }

    /**
     * Mirrors NFC availability in the button's activated state. When availability becomes true it
     * also shows a dialog; a disconnect only deactivates the button.
     */
    public final class NfcStateListener implements EnabledListener {

        @Override
        public final void onNfcDisconnected() {
            binding.nfcButton.setActivated(false);
        }

        @Override
        public final void onNfcAvailabilityChanged(boolean enabled) {
            binding.nfcButton.setActivated(enabled);
            if (enabled) {
                showErrorDialog(2131886741);
            }
        }
    }
}
