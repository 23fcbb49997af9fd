/*
 * Base for masked inputs whose view text is always the formatter's full masked text. applyFormat
 * rewrites that text without notifying listeners. getEnteredValue reports nothing while any
 * placeholder remains, unless incomplete values are allowed. On gaining focus, the caret is moved
 * to the first unfilled position.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import unnamed.PhoneMaskText;

/**
 * Static Mask EditText implementation.
 * <p>
 * This text view always shows the whole mask, with place holder symbols for characters not entered yet.
 * </p>
 */
public abstract class StaticMaskFormatterEditText extends FormatterEditText<PhoneMaskText>
{
    /**
     * When false, a partly filled mask counts as no value at all.
     */
    public boolean allowIncompleteValue = false;

    public StaticMaskFormatterEditText(Context context)
    {
        super(context);

        applyFormat();
    }

    public StaticMaskFormatterEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        applyFormat();
    }

    public StaticMaskFormatterEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        applyFormat();
    }

    @Override
    public final void applyFormat() {
        if (formatter == null) { return; }

        setRawTextWithoutNotify(formatter.getText());
    }

    @Override
    public String getEnteredValue() {
        // Example: while any placeholder character remains in the text, the result is "" unless
        // allowIncompleteValue is set; once every placeholder is filled, the unmasked digits are
        // returned.
        return getFormatterTextNullSafe().contains(Character.toString(formatter.placeHolder)) && !allowIncompleteValue
                ? ""
                : formatter.getUnmasked();
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (formatter == null) { return; }

        // A field that gains focus with no placeholders left keeps its text. Losing focus, or
        // having placeholders left, restores the masked text.
        if (!getFormatterTextNullSafe().contains(Character.toString(formatter.placeHolder)) && focused) {
            // just leave
        } else {
            applyFormat();
        }
        if (focused) {
            // Posted so the selection is set after the focus change has been handled. The caret
            // goes to the first placeholder, limited to the text length, or to the end if no
            // placeholder is present.
            post(new Runnable() {
                @Override
                public void run() {
                    int find = getFormatterTextNullSafe().indexOf(formatter.placeHolder);
                    setSelection(find >= 0 ? Math.min(find, getText().length()) : getText().length());
                }
            });
        }
    }

    public void setAllowIncompleteValueUnbind(boolean allowIncompleteValue) {
        this.allowIncompleteValue = allowIncompleteValue;
    }
}
