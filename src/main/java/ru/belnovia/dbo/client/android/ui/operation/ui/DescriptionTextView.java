/*
 * An HTML text view bound to an operation parameter. setParameter sets the drawable padding, the
 * right padding and clickability from whether the parameter has a description. Click listener
 * delegates are only null-checked and never kept, and loaded properties are ignored.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;

import unnamed.PropertiesCallback;
import unnamed.StringUtils;

/**
 * Текстовое представление параметра операции с описанием.
 */
public class DescriptionTextView extends HtmlTextView implements PropertiesCallback {

    /**
     * Допустимо использовать null значение
     */
    public ParameterMetaMto parameter;

    /**
     * Set to true by both constructors and never changed, so clickability follows only whether a
     * description exists.
     */
    public final boolean clickableEnabled;

    public DescriptionTextView(Context ctx) {
        super(ctx);
        clickableEnabled = true;
        OnClickListener listener = StringUtils.createStub(OnClickListener.class);
    }

    public DescriptionTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        clickableEnabled = true;
        OnClickListener listener = StringUtils.createStub(OnClickListener.class);
    }

    @Override
    public final void onPropertiesLoaded(PropertyMto[] properties) {
    }

    @Override
    public void setCustomFocus(boolean focus) {
        super.setCustomFocus(focus);
    }

    /**
     * Проверяет листенер; сам листенер не сохраняется.
     * @param l нельзя null.
     */
    @Override
    public void setClickListenerDelegate(OnClickListener l) {
        Preconditions.checkNotNull(l, "clickListener must be not null!");
    }

    /**
     * Настраивает отступы и кликабельность в зависимости от наличия описания.
     */
    public void setParameter(ParameterMetaMto parameter) {
        // The field may hold null, but this method needs a non-null parameter because
        // getDescription is called on it directly.
        this.parameter = parameter;
        boolean hasDescription = !StringUtils.isEmpty(parameter.getDescription());
        boolean clickable = clickableEnabled;

        // Exactly one of the two paddings receives the dimension. With a description it becomes
        // the drawable padding and the right padding is 0. Without one it goes to the right
        // padding and the drawable padding is 0.
        final int drawablePadding = hasDescription ? getResources().getDimensionPixelSize(2131166171) : 0;

        // Без описания справа добавляется отступ.
        final int rightPadding = !hasDescription ? getResources().getDimensionPixelSize(2131166171) : 0;

        // Clears all four compound drawables, so the drawable padding set next spaces nothing
        // until a drawable is set elsewhere.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setCompoundDrawablePadding(drawablePadding);
        // Keeps the left, top and bottom padding and replaces only the right one.
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
        setClickable(hasDescription && clickable);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        ParameterMetaMto parameter = this.parameter;
        if (parameter != null) {
            parameter.isRequired();
        }
        super.setText(text, type);
    }
}
