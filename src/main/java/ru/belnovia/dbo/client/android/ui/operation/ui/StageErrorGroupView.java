/*
 * The stage-level message group. Each message becomes a detached error text view that is filled
 * with the message, given a type-dependent background and padding, and added at full width, with a
 * top margin whenever the group is not empty. Both constructors read the padding values from
 * dimension resources, and the setters can change them. The background source can be replaced, as
 * LoginPasswordOperationStep does with its own converter.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageTypeMto;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;

import unnamed.Converter;
import com.google.common.base.Preconditions;
import unnamed.ViewUtils;

/**
 * Стандартное представление группы сообщений стадии операции.
 */
public class StageErrorGroupView extends OperationErrorGroupView {

    /**
     * Used for both the left and right padding of decorated views, while verticalPadding covers
     * top and bottom.
     */
    public int horizontalPadding;
    public int verticalPadding;
    /**
     * Defaults to BackgroundLookup. When it returns null for a type, fillErrorView skips both the
     * background and the padding.
     */
    public Converter<OperationMessageTypeMto, Integer> backgroundConverter = new BackgroundLookup();

    public StageErrorGroupView(Context context) {
        super(context);
        setVerticalPadding(getResources().getDimensionPixelSize(2131166149));
        setHorizontalPadding(getResources().getDimensionPixelSize(2131166165));
    }

    public StageErrorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalPadding(getResources().getDimensionPixelSize(2131166149));
        setHorizontalPadding(getResources().getDimensionPixelSize(2131166165));
    }

    @Override
    public final void addErrorView(OperationErrorTextView errorView) {
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), so messages stack at full width.
        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
        // Checked before this view is added, so the top margin depends on what the group held
        // beforehand.
        if (!isEmpty()) {
            lp.topMargin = getResources().getDimensionPixelSize(2131165345);
        }
        addView(errorView, lp);
    }

    @Override
    public final OperationErrorTextView createErrorView(Context context) {
        return inflateErrorView();
    }

    @Override
    public final void fillErrorView(OperationErrorTextView errorView, OperationMessageMto opMessage) {
        errorView.showMessage(opMessage);
        // opMessage must not be null. OperationErrorGroupView.showMessage calls fillErrorView only
        // for non-null, non-blank messages.
        Integer background = backgroundConverter.convert(opMessage.getType());
        if (background != null) {
            Preconditions.checkNotNull(errorView, "Decorated text view must be not null!");
            errorView.setBackgroundResource(background.intValue());
            int vertPadding = verticalPadding;
            int horizPadding = horizontalPadding;
            // Padding is applied only together with a background, so a view for an unmapped type
            // keeps its layout padding.
            errorView.setPadding(horizPadding, vertPadding, horizPadding, vertPadding);
        }
    }

    @Override
    public final OperationErrorTextView inflateErrorView() {
        return (OperationErrorTextView)ViewUtils.inflateDetached(getContext(), 2131558703);

    }

    public void setBackgroundConverter(Converter<OperationMessageTypeMto, Integer> backgroundConverter) {
        // Rejects null, so fillErrorView can call convert without a check.
        Preconditions.checkNotNull(backgroundConverter, "backgroundConverter must be not null");
        this.backgroundConverter = backgroundConverter;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public static final class BackgroundLookup implements Converter {

        /**
         * The same type-to-drawable table as MessageTypeIconConverter in
         * LoginPasswordOperationStep.
         */
        public static final HashMap backgroundByType = new HashMap();
        static {
            HashMap map = backgroundByType;
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(OperationMessageTypeMto.ERROR, 2131231171);
            map.put(OperationMessageTypeMto.WARNING, 2131231173);
            map.put(OperationMessageTypeMto.INFO, 2131231172);
        }

        @Override
        public final Object convert(Object type) {
            return (Integer) backgroundByType.get((OperationMessageTypeMto) type);
        }
    }
}
