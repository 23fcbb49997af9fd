/*
 * Keeps a form field container visible while at least one of its children is still VISIBLE, by
 * turning a request to hide or remove it into VISIBLE.
 */
package ru.belnovia.dbo.client.android.ui.operation.form.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout для контейнера полей формы.
 */
public class GroupContainerLinearLayout extends LinearLayout {
    public GroupContainerLinearLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public GroupContainerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupContainerLinearLayout(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        /* При смене видимости контейнер не скрывается,
         * пока видим хотя бы один дочерний элемент.
         */
        boolean any = (visibility == VISIBLE);
        // Children are checked only when the visibility actually changes. A repeated call with the
        // current value passes through as is, so GONE on a container that is already GONE stays
        // GONE even if a child is visible.
        if (visibility != getVisibility()) {
            for (int i = 0, c = getChildCount(); i < c; ++i) {
                if (getChildAt(i).getVisibility() == VISIBLE) {
                    any = true;
                }
            }
        }
        super.setVisibility(any ? VISIBLE : visibility);
    }
}
