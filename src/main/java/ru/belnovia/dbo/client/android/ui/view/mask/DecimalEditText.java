/*
 * An amount field that formats as the user types through a NumberFormatter, which is built with 3
 * and seeded with the raw value. A Russian-locale DecimalFormat with two fraction digits converts
 * between the text and a Double in both directions. An input filter turns dots into commas. Focus
 * handling clears a zero amount when the field gains focus and writes "0" back if the field is
 * left empty.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import unnamed.NumberFormatter;
import unnamed.SimpleTextWatcher;
import unnamed.TextFormatter;
import unnamed.ValueSource;

public class DecimalEditText
    extends FormatterEditText {

    public DecimalFormat format;

    public DecimalEditText(Context context) {
        super(context);
        setupFormat();
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFormat();
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupFormat();
    }

    @Override
    public final TextFormatter createFormatter(String originalValue) {
        // Each call makes a fresh formatter that starts from the given raw value;
        // FormatterEditText calls this on every setEnteredValue.
        NumberFormatter formatter = new NumberFormatter(3);
        formatter.ref = originalValue;
        return formatter;
    }

    public Double getDoubleValue() {

        String stringValue = getEnteredValue().trim();

        try {
            // Empty text gives null. Text the format cannot read raises IllegalArgumentException
            // instead of a checked exception.
            return stringValue.length() == 0 ? null : format.parse(stringValue).doubleValue();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Cannot parse: " + stringValue, e);
        }

    }

    public double getPrimitiveDoubleValue() {

        String stringValue = getEnteredValue().trim();

        try {
            // Same parsing as getDoubleValue, but empty text gives 0 instead of null.
            return stringValue.length() == 0 ? 0 : format.parse(stringValue).doubleValue();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Cannot parse: " + stringValue, e);
        }

    }

    public final void setupFormat() {
        // The Russian symbols use a comma as the decimal separator, which matches what the input
        // filter produces.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(new Locale("ru"));
        // The pattern always writes two decimals and groups thousands, so 1234.5 is formatted with
        // a group separator as 1 234,50; HALF_UP rounds 2.005 to 2,01.
        format = new DecimalFormat("###,##0.00", dfs);
        format.setRoundingMode(RoundingMode.HALF_UP);

        setRawInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[] { new DecimalInputFilter() });
    }

    public static final class DecimalInputFilter
        implements InputFilter {

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {

            // Every dot in the inserted text becomes a comma, so a typed dot turns into the
            // decimal separator. The whole source is returned, not just the slice from start to
            // end.
            return source.toString().replace('.', ',');
        }

    }

    /**
     * Remembers that a zero was erased on focus, so an empty field is refilled with "0" on leaving
     * only in that case.
     */
    public boolean clearedOnFocus = false;

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Parsed after the superclass has already reformatted the text on focus loss.
        Double value = getDoubleValue();

        // For example, focusing a field showing "0,00" clears it; leaving it still empty
        // afterwards writes "0" and resets the flag.
        if (value == null || value == 0) {

            if (focused && value != null) {
                setEnteredValue("");
                clearedOnFocus = true;
            }

            if (!focused && value == null && clearedOnFocus) {
                setEnteredValue("0");
                clearedOnFocus = false;
            }

        }

    }

    /**
     * The listener hears the amount after each change of the text.
     */
    public void setValueListener(final ValueSource.ValueListener valueListener) {
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Reports null for empty text; text that cannot be parsed throws
                // IllegalArgumentException out of this listener.
                valueListener.onValueChanged(getDoubleValue());
            }
        });
    }

    public void setDoubleValue(Double doubleValue) {
        // Null clears the field.
        String stringValue = (doubleValue == null) ? "" : format.format(doubleValue);
        // Replace non-breaking spaces produced by the format with regular ones
        stringValue = stringValue.replaceAll("\u00A0", String.valueOf(' '));
        setEnteredValue(stringValue);
    }

}
