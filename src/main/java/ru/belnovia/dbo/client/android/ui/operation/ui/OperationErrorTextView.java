/*
 * Shows operation messages as colored text. The message type selects a theme attribute, the view's
 * text color list resolves that attribute as a state into a color, and the text is appended in
 * that color. Listeners registered through setState that implement OperationMessageListener hear
 * about each non-empty message and about clearing. IndicatorErrorTextView builds on showMessage to
 * show an icon as well.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageTypeMto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;

import unnamed.MapConverter;
import com.google.common.base.Preconditions;
import unnamed.StringUtils;

/**
 * Стандартное текстовое представление сообщения об ошибке операции.
 */
public class OperationErrorTextView extends ErrorTextView implements OperationMessageView<TextView> {

    /**
     * Filled only by setState and never emptied here, so a listener passed twice is notified
     * twice.
     */
    public final ArrayList listeners2 = new ArrayList();

    public OperationErrorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OperationErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationErrorTextView(Context context) {
        super(context);
    }

    @Override
    public void showMessage(OperationMessageMto opMessage) {
        if (opMessage != null) {
            OperationMessageTypeMto type = opMessage.getType();
            // The attribute id from TextColorLookup serves as a one-element state set. An ERROR
            // message, for example, looks up state R.attr.message_type_error, and the current text
            // color is the fallback when the list has no match.
            int[] attrState = new int[1];
            attrState[0] = new TextColorLookup(TextColorLookup.colorByType).convert(type).intValue();
            appendError(getTextColors().getColorForState(attrState, getCurrentTextColor()), opMessage.getMessage());

            // Listeners fire only for non-empty text, while appendError runs for every non-null
            // message.
            if (!StringUtils.isEmpty(opMessage.getMessage())) {
                ArrayList l = listeners2;
                for (Object obj : l) {
                    OperationMessageView.OperationMessageListener listener = (OperationMessageView.OperationMessageListener) obj;
                    listener.onAttachError(opMessage);
                }
            }
        }
        // Runs even for a null message, so visibility is recomputed on every call.
        updateVisibility();
    }

    @Override
    public final void setState(ViewListener listener) {
        super.setState(listener);
        if (listener instanceof OperationMessageView.OperationMessageListener) {
            OperationMessageView.OperationMessageListener errorListener = (OperationMessageView.OperationMessageListener) listener;
            Preconditions.checkNotNull(errorListener, "onOperationErrorListener must be not null!");
            ArrayList l = listeners2;
            l.add(errorListener);
        }
    }

    @Override
    public final void notifyCleared() {
        super.notifyCleared();
        ArrayList l = listeners2;
        for (Object obj : l) {
            OperationMessageView.OperationMessageListener listener = (OperationMessageView.OperationMessageListener) obj;
            listener.onClear();
        }
    }

    /**
     * Static table from message type to the theme attribute that showMessage uses as a color
     * state.
     */
    public static final class TextColorLookup
            extends MapConverter<OperationMessageTypeMto, Integer> {

        public static final HashMap colorByType = new HashMap();
        static {
            HashMap map = colorByType;
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(OperationMessageTypeMto.ERROR, R.attr.message_type_error);
            map.put(OperationMessageTypeMto.WARNING, R.attr.message_type_warning);
            map.put(OperationMessageTypeMto.INFO, R.attr.message_type_info);
        }

        public TextColorLookup(Map map) {
            super(map);
        }
    }
}
