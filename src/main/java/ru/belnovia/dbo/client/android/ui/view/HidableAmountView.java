/*
 * An AmountView that is gone whenever it has nothing to show. Each constructor hides it if its
 * text is empty once the superclass is built. setValue lets the superclass apply the value first,
 * then shows the view for a non-null value and hides it for null.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.welrotec.dbo.client.protocol.AmountMto;

import unnamed.ViewUtils;

@SuppressWarnings("unused")
public class HidableAmountView<T extends AmountMto> extends AmountView<T> {

    public HidableAmountView(Context context) {
        super(context);
        ViewUtils.setVisibleOrGone(!TextUtils.isEmpty(getText()), this);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        // Visibility follows the value's nullness rather than the resulting text, so a non-null
        // value always makes the view visible.
        ViewUtils.setVisibleOrGone(value != null, this);
    }

    public HidableAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.setVisibleOrGone(!TextUtils.isEmpty(getText()), this);
    }

    public HidableAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.setVisibleOrGone(!TextUtils.isEmpty(getText()), this);
    }
}
