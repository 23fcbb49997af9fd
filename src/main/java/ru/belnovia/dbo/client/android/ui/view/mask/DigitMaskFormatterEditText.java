/*
 * A masked edit field whose formatter accepts digits only, and which treats a null starting text
 * as empty; with no mask it falls back to the parent's plain-text behaviour.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.PhoneMaskText;

public class DigitMaskFormatterEditText
    extends CustomMaskFormatterEditText {

    public DigitMaskFormatterEditText(Context context) {
        super(context);
    }

    public DigitMaskFormatterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigitMaskFormatterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final PhoneMaskText createFormatter(String text) {
        if (getMask() == null) {
            return null;
        }
        // A null text is replaced by an empty string before it reaches the formatter.
        PhoneMaskText formatter = new PhoneMaskText(getMask(), text == null ? "" : text);
        formatter.digitsOnly = true;
        return formatter;
    }

}
