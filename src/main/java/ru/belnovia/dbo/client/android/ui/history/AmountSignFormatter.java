/*
 * Formats an amount through AmountFormatter, optionally puts a minus before negatives and
 * optionally colours the whole text with one span.
 */
package ru.belnovia.dbo.client.android.ui.history;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.welrotec.dbo.client.protocol.AmountMto;

import unnamed.AmountFormatter;
import unnamed.Converter;

/**
 * Text of an amount with its sign shown as the mode says; with a colour given, the whole text is
 * drawn in it.
 */
public final class AmountSignFormatter implements Converter<AmountMto, CharSequence> {

    /**
     * NOTHING adds no sign; ONLY_MINUS adds '-' before negative sums and nothing before others.
     */
    public enum SignMode {
        NOTHING,
        ONLY_MINUS
    }

    public final AmountFormatter formatter;

    public final SignMode signMode;

    public final Integer color;

    public AmountSignFormatter(Context context, SignMode signMode) {
        this(context, signMode, null);
    }

    public AmountSignFormatter(Context context, SignMode signMode, Integer color) {
        this.formatter = new AmountFormatter(context, false);
        this.signMode = signMode;
        this.color = color;
    }

    @Override
    public final CharSequence convert(AmountMto amount) {
        CharSequence text = (CharSequence) formatter.convert(amount);
        // For example, sum -150.0 with ONLY_MINUS gets '-' before the formatter's text. A null
        // amount, a sum of 0 or more, or NOTHING leaves the text as it is.
        if (amount != null && signMode == SignMode.ONLY_MINUS && amount.getSum() < 0.0d) {
            // The concatenation yields a plain String, so any spans from the formatter are
            // dropped.
            text = "-" + text;
        }
        if (color == null) {
            return text;
        }
        SpannableString colored = new SpannableString(text);
        colored.setSpan(new ForegroundColorSpan(color), 0, colored.length(), 0);
        return colored;
    }
}
