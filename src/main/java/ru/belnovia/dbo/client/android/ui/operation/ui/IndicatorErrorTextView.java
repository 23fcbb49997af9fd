/*
 * An error text view that shows a message as an icon. It blanks the text, lets
 * OperationErrorTextView process the message, and then sets a top compound drawable chosen by the
 * message type.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageTypeMto;

import java.util.HashMap;

import unnamed.MapConverter;
import com.google.common.base.Preconditions;

/**
 * Форматирование ошибки для "индикатора" ошибки. Иконка.
 */
public class IndicatorErrorTextView extends OperationErrorTextView {

    public IndicatorErrorTextView(Context context) {
        super(context);
    }

    public IndicatorErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorErrorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void showMessage(OperationMessageMto opMessage) {
        // используем индикатор для отображения ошибок, не текст.
        setText("");
        // The base class still does its color lookup, listener calls and visibility update after
        // the text is cleared, and the icon is set only after that.
        super.showMessage(opMessage);
        if (opMessage != null) {
            Preconditions.checkNotNull(this, "Decorated text view must be not null!");
            // The icon goes in the top slot. A type missing from the map falls back to
            // android.R.color.transparent. A null message skips this step and leaves only the
            // blank text.
            setCompoundDrawablesWithIntrinsicBounds(0,
                    new IndicatorIconLookup(IndicatorIconLookup.iconByType, Integer.valueOf(android.R.color.transparent))
                            .convert(opMessage.getType()).intValue(), 0, 0);
        }
    }

    public static final class IndicatorIconLookup extends MapConverter<OperationMessageTypeMto, Integer> {

        /**
         * Static table from message type to indicator drawable resource, filled once in the static
         * block and passed to each new IndicatorIconLookup.
         */
        public static final HashMap iconByType = new HashMap();
        static {
            HashMap map = iconByType;
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(OperationMessageTypeMto.INFO, 2131231192);
            map.put(OperationMessageTypeMto.WARNING, 2131231194);
            map.put(OperationMessageTypeMto.ERROR, 2131231193);
        }

        public IndicatorIconLookup(HashMap map, Object defaultValue) {
            super(map, defaultValue);
        }
    }
}
