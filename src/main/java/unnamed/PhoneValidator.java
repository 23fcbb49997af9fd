/*
 * Checks a ValidationSink's value against one combined pattern and adds a localized error when it
 * fails.
 */
package unnamed;

import android.content.Context;

import java.util.regex.Pattern;

import ru.belnovia.dbo.client.android.R;

/**
 * Reports an error when the unified input value is not a phone (7 and 10 digits), card or account
 * number, by the same rule that enables the form's next buttons.
 */
public final class PhoneValidator implements Validator {
    /**
     * Phone: 11 digits with an optional '+'. Card: 16 to 19 digits, not starting 423, 426, 40817
     * or 40820. Account: 20 digits in each remaining branch.
     */
    private static final Pattern NUMBER = Pattern.compile("(^[+]?7[0-9]{10}$)|"
            + "(^(?!423|426|40817|40820)[245][0-9]{15,18}$)|"
            + "(^[136][0-9]{19}$)|"
            + "(^(423|426)[0-9]{17}$)|"
            + "(^(40817|40820)[0-9]{15}$)");

    public final String message;

    public PhoneValidator(Context context) {
        this.message = context.getString(R.string.unified_input_invalid);
    }

    @Override
    public void validate(ValidationSink sink) {
        Object value = sink.value;
        // A null value also fails; any other value is checked through toString.
        if (value == null || !NUMBER.matcher(value.toString()).matches()) {
            sink.addError(new NamedContext(message, sink.target));
        }
    }
}
