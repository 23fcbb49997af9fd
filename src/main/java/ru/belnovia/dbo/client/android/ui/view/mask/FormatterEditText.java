package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

import unnamed.GroupSpec;
import unnamed.TextFormatter;

/**
 * <p>
 * {@link android.widget.EditText EditText} that applies some formatting rules on value change
 * (e.g. defined by {@link Formatter} immediately or on focus lost.
 *
 */
public abstract class FormatterEditText<Formatter extends TextFormatter>
    extends IconedEditText {

    public FormatterWatcher watcher;

    public FormatterEditText(Context context) {
        super(context);
        init();
    }

    public FormatterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormatterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FormatterWatcher createWatcher() {
        return new FormatterWatcher();
    }

    /**
     * Create a formatter instance to be used for current edit.
     *
     * @param originalValue the raw value
     * @return formatter instance
     */
    public abstract Formatter createFormatter(String originalValue);

    /**
     * Builds watcher and formatter before text is set; subclasses may return null from
     * createFormatter, so that case stops early.
     */
    public final void init() {
        watcher = createWatcher();
        formatter = createFormatter("");

        setSingleLine(true);

        // Changing the input type resets the typeface, so keep the current one
        Typeface tf = this.getTypeface();
        // Visible-password variation with no suggestions keeps the keyboard from autocorrecting or
        // composing text that the formatter rewrites.
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        setTypeface(tf);

        if (formatter == null) {
            return;
        }

        formatter.format();
        setText(formatter.getText());
    }

    public Formatter formatter;

    public String getEnteredValue() {
        return formatter.stripSpaces();
    }

    public void setEnteredValue(String enteredValue) {

        // The watcher is removed while the text is replaced, so the replacement is not fed back
        // into the formatter as a user edit.
        removeTextChangedListener(watcher);

        String safeValue = (enteredValue == null) ? "" : enteredValue;
        formatter = createFormatter(safeValue);

        Editable e = getEditableText();
        e.replace(0, e.length(), formatter.getText());

        boolean hasFocus = isFocused();
        removeTextChangedListener(watcher);

        // While focused the text stays unformatted; onFocusChanged formats it when focus is lost.
        if (!hasFocus) {
            applyFormat();
        }

        addTextChangedListener(watcher);

    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Detached so the reformatted text set on focus loss is not treated as user input.
        removeTextChangedListener(watcher);

        // Format when focus is lost
        if (!focused) {
            applyFormat();
        }

        addTextChangedListener(watcher);
    }

    public void applyFormat() {
        formatter.format();
        setText(formatter.getText());
    }

    /**
     * Fired when user changes text, makes some synchronizations & formatting.
     *
     */
    public class FormatterWatcher
        implements TextWatcher {

        public boolean ignoreChanges = false;
        public int cursorPosition = 0;

        @Override
        public void afterTextChanged(Editable e) {

            if (formatter == null) {
                return;
            }

            // Replacing the text inside afterTextChanged fires the watcher again; this flag stops
            // that re-entry.
            if (ignoreChanges) {
                return;
            }

            ignoreChanges = true;

            // Replace the text with the formatted one
            e.replace(0, e.length(), getFormatterTextNullSafe());
            setSelection(cursorPosition);

            ignoreChanges = false;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (formatter == null) {
                return;
            }

            if (ignoreChanges) {
                return;
            }

            // count - сколько символов было вставлено (для вставки только)
            // start - с какого символа вабдавили
            GroupSpec groupSpec =
                new GroupSpec(s.subSequence(start, start + count).toString(), start, before);
            // The formatter applies the insertion or deletion and returns where the cursor should
            // sit in the formatted text.
            cursorPosition = formatter.formatEdit(groupSpec);

        }
    }

    /**
     * Returns plain formatter text or empty string if none
     *
     * @return formatter text
     */
    public final String getFormatterTextNullSafe() {
        return (formatter != null) ? formatter.getText() : "";
    }

    /**
     * Returns plain text without mask if necessary or empty string if none
     *
     * @return unmasked text
     */
    public final String getUnmaskedTextNullSafe() {
        return (formatter != null) ? formatter.stripSpaces() : "";
    }

    /**
     * Sets text without the watcher reformatting it.
     */
    public final void setRawTextWithoutNotify(String text) {
        watcher.ignoreChanges = true;
        setText(text);
        watcher.ignoreChanges = false;
    }

}
