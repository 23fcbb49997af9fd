/*
 * The parameter-level message group. createErrorView and inflateErrorView both return a new error
 * text view inflated detached from one fixed layout resource. Adding views, listeners and
 * visibility come from OperationErrorGroupView.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ViewUtils;

/**
 * Стандартное представление группы сообщений, возникших на параметрах операции.
 */
public class ParameterErrorGroupView extends OperationErrorGroupView {

    public ParameterErrorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParameterErrorGroupView(Context context) {
        super(context);
    }

    @Override
    public final OperationErrorTextView createErrorView(Context context) {
        return inflateErrorView();
    }

    @Override
    public final OperationErrorTextView inflateErrorView() {
        // The cast throws ClassCastException if that layout's root is not an
        // OperationErrorTextView.
        return (OperationErrorTextView)ViewUtils.inflateDetached(getContext(), 2131558701);
    }
}
