/*
 * An empty FrameLayout step that has only the three standard view constructors and no behaviour of
 * its own. It is marked deprecated, and all its layout and drawing come from FrameLayout.
 */
package ru.belnovia.dbo.client.android.ui.operation.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Шаг оценки приложения
 */
@Deprecated
public class RateAppOperationStep extends FrameLayout {

    public RateAppOperationStep(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public RateAppOperationStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateAppOperationStep(Context context) {
        super(context);
    }
}
