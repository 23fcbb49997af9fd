/*
 * A text view kept gone while its text is empty. setVisibility forces GONE for empty text, and
 * setText re-applies ViewUtils.showIfNotEmpty after a change unless a caller-hidden view keeps
 * non-empty text.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StringUtils;
import unnamed.ViewUtils;

public class HidableTextView extends CustomStateTextView {

    public HidableTextView(Context context) {
        super(context);
        ViewUtils.showIfNotEmpty(this);
    }

    public HidableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.showIfNotEmpty(this);
    }

    public HidableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.showIfNotEmpty(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Emptiness is sampled before and after super.setText so transitions to or from empty text
        // can be told apart.
        boolean emptyBefore = StringUtils.isEmpty(getText().toString());
        super.setText(text, type);
        boolean emptyAfter = StringUtils.isEmpty(getText().toString());

        // a hidden view that had and still has text keeps its visibility
        boolean updateVisibility = getVisibility() != View.GONE || emptyBefore || emptyAfter;
        if (updateVisibility) {
            ViewUtils.showIfNotEmpty(this);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Empty text overrides any requested visibility, so setVisibility(VISIBLE) on an empty
        // view still yields GONE.
        boolean isEmpty = StringUtils.isEmpty(getText().toString());
        if (isEmpty) {
            visibility = View.GONE;
        }
        super.setVisibility(visibility);
    }
}
