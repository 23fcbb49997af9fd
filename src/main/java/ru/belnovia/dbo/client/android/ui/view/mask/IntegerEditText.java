/*
 * An integer field. The input filter rejects any edit whose result, with spaces removed, is not
 * blank, a lone "-", or a whole number within int range. Formatting is done by an
 * IntegerFormatter, built with 3, that allows a leading minus. getNumber and setNumber convert
 * between the text and a Long through a Russian-locale NumberFormat. A custom watcher skips the
 * formatter pass after a change whose text fails the same check.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import unnamed.StringUtils;
import unnamed.IntegerFormatter;
import unnamed.TextFormatter;

public final class IntegerEditText
    extends FormatterEditText {

    public IntegerEditText(Context context) {
        super(context);
        setupInput();
    }

    public IntegerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInput();
    }

    public IntegerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInput();
    }

    /**
     * One Russian-locale instance is shared by all fields for both parsing and formatting.
     */
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("RU"));

    public final void setupInput() {
        setRawInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[] { new NumberInputFilter() });
    }

    public final class NumberWatcher
        extends FormatterWatcher {

        /**
         * Stays true except for one change: onTextChanged sets it false for invalid text so
         * afterTextChanged skips formatting, then resets it.
         */
        public boolean suppressChange = true;

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            isValidInput(IntegerEditText.this, s);
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            final String newText = s.toString();
            // The whole current text is checked, not only the inserted part.
            if (!isValidInput(IntegerEditText.this, newText)) {
                suppressChange = false;
                return;
            }

            super.onTextChanged(s, start, before, count);
        }

        @Override
        public final void afterTextChanged(Editable s) {
            if (suppressChange) {
                super.afterTextChanged(s);
            }
            suppressChange = true;
        }
    }

    @Override
    public final FormatterWatcher createWatcher() {
        return new NumberWatcher();
    }

    @Override
    public final TextFormatter createFormatter(String originalValue) {
        // allowNegative lets the user type a leading minus.
        IntegerFormatter formatter = new IntegerFormatter(3);
        formatter.ref = originalValue;
        formatter.allowNegative = true;
        return formatter;
    }

    public Long getNumber() {

        String stringValue = getEnteredValue().trim();

        try {
            // Blank text or a lone "-" means no number has been typed yet, so the result is null;
            // unreadable text raises IllegalArgumentException.
            return (StringUtils.isBlank(stringValue) || ("-".equals(stringValue))) ? null : numberFormat.parse(
                stringValue).longValue();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Cannot parse: " + stringValue, e);
        }

    }

    public void setNumber(Long number) {
        // Null clears the field.
        String stringValue = (number == null) ? "" : numberFormat.format(number);
        // Replace non-breaking spaces produced by the format with regular ones
        stringValue = stringValue.replaceAll("\u00A0", String.valueOf(' '));
        setEnteredValue(stringValue);
    }

    public final class NumberInputFilter
        implements InputFilter {

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {

            // Skip if changes are initialized from code
            if (watcher.ignoreChanges) {
                // Text set from code skips validation so the watcher's own replacement is never
                // blocked.
                return source;
            }

            // Builds the text the edit would produce: dest before the replaced range, the inserted
            // slice, then dest after it. For example, dest "12" with "3" typed at position 2 gives
            // "123".
            final String newText =
                dest.toString().substring(0, dstart) + source.toString().substring(start, end)
                    + dest.toString().substring(dend);

            if (!isValidInput(IntegerEditText.this, newText)) {
                // Returning an empty string drops the insertion, so dest stays as it was.
                return "";
            }

            return source;

        }

    }

    public static boolean isValidInput(IntegerEditText text, CharSequence s) {

        final String value = (s != null) ? s.toString() : "";

        // Spaces are removed so grouped text such as "1 234" parses as 1234.
        final String s2 = value.replaceAll(" ", "");

        Long number = null;
        if (s2 != null) {
            try {
                // Parsing as long lets values just beyond int range parse and then fail the range
                // check; text that is not a number or is beyond long range leaves number null.
                number = Long.parseLong(s2);
            } catch (NumberFormatException e) {
                // not a number, stays null
            }
        }

        // For example, "2147483648" parses but is above Integer.MAX_VALUE, so it is rejected.
        // Empty text and "-" are accepted so the user can clear the field or start a negative
        // number.
        return StringUtils.isBlank(s2) || "-".equals(s2)
            || (number != null && (number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE));
    }

}
