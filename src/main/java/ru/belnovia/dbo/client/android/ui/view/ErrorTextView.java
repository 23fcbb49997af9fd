/*
 * A text view that accumulates error messages line by line, tints them with an error color and,
 * unless configured otherwise, hides itself while empty. Attributes read at construction decide
 * whether the color changes, whether empty text hides the view, and which color resource is the
 * default. showError appends with that color and then notifies registered ViewListeners, while
 * clear empties the text and notifies them through onClear. Every setText passes through the
 * override that recomputes visibility, so appends and clears both keep visibility current.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;

import unnamed.StringUtils;
import com.google.common.base.Preconditions;
import unnamed.ViewUtils;

@SuppressWarnings("unused")
public class ErrorTextView extends CustomStateTextView implements StatefulView<TextView> {
    public final ArrayList<ViewListener> listeners = new ArrayList<ViewListener>();
    /**
     * Starts as the current text color and is replaced by the color resource from the attributes
     * when an AttributeSet is given.
     */
    public int defaultErrorColor;
    public boolean changeColor = true;

    /**
     * When false, updateVisibility leaves visibility alone, so the view keeps whatever the layout
     * set even with no text.
     */
    public boolean hideIfEmpty = true;

    public ErrorTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ErrorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public final void appendError(final int color, final String error) {
        if (!StringUtils.isBlank(error)) {
            String text = getText().toString();
            // A newline goes only between messages: appending "B" to "A" gives "A\nB", while
            // appending to empty text gives just "B".
            final boolean hasNewLineBefore = text.length() != 0;
            text += (hasNewLineBefore ? "\n" : "");
            text += error;
            setText(text);
        }
        // The color is applied even for a blank message, so such a call can still recolor the
        // existing text.
        if (changeColor) {
            setTextColor(color);
        }
        updateVisibility();
    }

    @Override
    public final void showError(final String error) {
        appendError(defaultErrorColor, error);
        // Listeners hear only non-blank messages, the same ones appendError actually adds.
        if (!StringUtils.isBlank(error)) {
            for (ViewListener l : listeners) {
                l.onAttachError(error);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness uses the same StringUtils.isBlank test that showError applies to incoming
        // messages.
        return StringUtils.isBlank(getText().toString());
    }

    @Override
    public final void clear() {
        setText("");
        updateVisibility();
        notifyCleared();
    }

    public void notifyCleared() {
        for (ViewListener l : listeners) {
            l.onClear();
        }
    }

    public final void updateVisibility() {
        if (!hideIfEmpty) return;
        boolean visible = !TextUtils.isEmpty(getText());
        ViewUtils.setVisibleOrGone(visible, this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // If setText runs during the superclass constructor, this class's field initializers have
        // not run yet, so hideIfEmpty is still false and updateVisibility returns early.
        updateVisibility();
    }

    public final void initAttributes(AttributeSet attrs) {
        // The current text color is the fallback default; with attributes, the later
        // setDefaultErrorColor call replaces it.
        setDefaultErrorColorInt(getCurrentTextColor());
        if (attrs != null) {
            // Index 0 sets changeColor, 2 sets hideIfEmpty and 1 supplies the default color
            // resource; absent flags default to true.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorTextView);
            try {
                setChangeColor(a.getBoolean(0, true));
                setHideIfEmpty(a.getBoolean(2, true));
                setDefaultErrorColor(a.getResourceId(1, 2131100543));
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
        }
        // This call catches up on any visibility update skipped while hideIfEmpty was not yet set
        // during construction.
        updateVisibility();
    }

    public void setDefaultErrorColorInt(int color) {
        this.defaultErrorColor = color;
    }

    public void setDefaultErrorColor(int id) {
        // Takes a color resource id and resolves it through ContextCompat, whereas
        // setDefaultErrorColorInt takes an already resolved color.
        this.defaultErrorColor = ContextCompat.getColor(getContext(), id);
    }

    public void setHideIfEmpty(boolean hideIfEmpty) {
        this.hideIfEmpty = hideIfEmpty;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    @Override
    public CustomStateTextView getView() {
        return this;
    }

    @Override
    public void setState(ViewListener onErrorListener) {
        Preconditions.checkNotNull(onErrorListener, "onErrorListener must be not null!");
        listeners.add(onErrorListener);
    }
}
