/*
 * A multi-line, read-only text view that displays a StringsMto. Each constructor sets at least
 * three lines, top gravity and multi-line input. The overrides of setEnabled, setFocusable and
 * setFocusableInTouchMode always pass false upward, whatever the caller asks. setStrings keeps the
 * object for getStrings and shows its strings comma-joined inside square brackets.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public class StringsTextView extends IconedEditText {

    public StringsMto strings;

    public StringsTextView(Context context) {
        super(context);
        setMinLines(3);
        setGravity(Gravity.TOP);
        setSingleLine(false);
    }

    public StringsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinLines(3);
        setGravity(Gravity.TOP);
        setSingleLine(false);
    }

    public StringsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinLines(3);
        setGravity(Gravity.TOP);
        setSingleLine(false);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The argument is ignored, so the view cannot be re-enabled through this method.
        super.setEnabled(false);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(false);
    }

    @Override
    public void setFocusableInTouchMode(final boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(false);
    }

    public void setStrings(StringsMto strings) {
        this.strings = strings;

        // strings and its array must be non-null, since both are dereferenced.
        String[] strings1 = strings.getStrings();
        final StringBuilder builder = new StringBuilder();
        if (strings1.length > 0) {
            builder.append(strings1[0]);
            for (int i = 1; i < strings1.length; i++) {
                String value = strings1[i];
                builder.append(", ").append(value);
            }
        }

        // Example: ["a", "b"] shows as "[a, b]"; an empty array shows as "[]".
        setText('[' + builder.toString() + ']');
    }


    public StringsMto getStrings() {
        return strings;
    }
}
