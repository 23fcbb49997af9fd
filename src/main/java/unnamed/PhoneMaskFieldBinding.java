/*
 * Adapts a phone input field to the generic value-field contract: getValue and setValue pass
 * through to the field, and once a value listener is installed, picking a phone, leaving the field
 * or pressing Done reports the entered value. The settingValue flag is raised around programmatic
 * writes, so events fired synchronously during such a write are not reported. Activity results,
 * context and setup calls are forwarded unchanged to the wrapped field.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.view.mask.PhoneMaskInputField;

public final class PhoneMaskFieldBinding extends ViewBinder<String> implements ValueField<String>, IdentifiedView,  ContextAware, ActionListenable {
    public final PhoneMaskInputField phoneMaskField;
    /**
     * Null until setValueListener runs; each inner listener reads it at event time, so replacing
     * it redirects all of them at once.
     */
    public ValueListener<String> callback;
    /**
     * True only while setValue writes to the field; while it is set, every inner listener skips
     * reporting.
     */
    public boolean settingValue;

    /**
     * Reports the value after a phone is picked, unless no listener is set or a programmatic write
     * is under way.
     */
    public final class PhonePickedListener implements OnPhonePickedListener {
        @Override
        public final void onPhonePicked() {
            ValueListener<String> listener = callback;
            if (listener == null || settingValue) {
                return;
            }
            listener.onChange(phoneMaskField.getEnteredValue());
        }
    }


    public final class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public final void onFocusChange(View view, boolean z) {
            ValueListener<String> listener;
            // Reports only when focus is lost (z false), so leaving the field passes on what was
            // typed.
            if (z || (listener = callback) == null || settingValue) {
                return;
            }
            listener.onChange(phoneMaskField.getEnteredValue());
        }
    }


    public final class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            ValueListener<String> listener;
            // Other actions stay unhandled so the default behavior still runs.
            if (i != EditorInfo.IME_ACTION_DONE || (listener = callback) == null || settingValue) {
                return false;
            }
            listener.onChange(phoneMaskField.getEnteredValue());
            // Hides the keyboard only after a reported Done; returning true marks the action as
            // consumed.
            ViewUtils.hideKeyboard(textView.getContext(), textView);
            return true;
        }
    }

    public PhoneMaskFieldBinding( PhoneMaskInputField phoneMaskInputField) {
        super(String.class, phoneMaskInputField);
        this.phoneMaskField = phoneMaskInputField;
    }

    @Override
    public final void addActionListener(ActionListenable.Listener actionListener) {
        PhoneMaskInputField phoneMaskInputField = this.phoneMaskField;
        // Forwards only when the inner input supports action listeners; otherwise the listener is
        // not registered anywhere.
        if (phoneMaskInputField.getPhoneInput() instanceof ActionListenable) {
            ((ActionListenable) phoneMaskInputField.getPhoneInput()).addActionListener(actionListener);
        }
    }

    @Override
    public final void setValueListener( ValueListener<String> listener) {
        this.callback = listener;
        PhonePickedListener phonePickedListener = new PhonePickedListener();
        Preconditions.checkNotNull(phonePickedListener, "OnPhonePickedListener must be not null");
        // Appends to the field's listener list, while the focus and editor listeners below replace
        // any earlier ones on the input.
        this.phoneMaskField.listeners.add(phonePickedListener);
        this.phoneMaskField.getPhoneInput().setOnFocusChangeListener(new FocusChangeListener());
        this.phoneMaskField.getPhoneInput().setOnEditorActionListener(new EditorActionListener());
    }


    @Override
    public final String getValue() {
        return this.phoneMaskField.getEnteredValue();
    }

    @Override
    public final boolean isEmpty() {
        // Reads the masked input's entered value through the field's binding, not through
        // getValue, and counts a blank entry as empty.
        return StringUtils.isBlank(this.phoneMaskField.binding.maskedInput.getEnteredValue());
    }

    @Override
    public final void onResult(int i, int i2, Intent intent) {
        // Forwards the activity result unchanged to the field.
        this.phoneMaskField.onResult(i, i2, intent);
    }


    @Override
    public final void setContext( PermissionManager screenContext) {
        this.phoneMaskField.setContext(screenContext);
    }

    @Override
    public final void setValue( String str) {
        // Raised before the write, so listeners fired synchronously by it see the flag and stay
        // silent.
        this.settingValue = true;
        this.phoneMaskField.setEnteredValue(str);
        this.settingValue = false;
    }

    @Override
    public final void setup( Entity host, int i) {
        this.phoneMaskField.setup(host, i);
    }
}
