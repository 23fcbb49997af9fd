/*
 * A layout that stays GONE: every visibility request, whatever its value, is turned into GONE, and
 * each constructor applies it right away.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class InvisibleContainer extends CustomStateLinearLayout {

    public InvisibleContainer(final Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(final int v) {
        super.setVisibility(GONE);
    }

    public InvisibleContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public InvisibleContainer(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(GONE);
    }
}
