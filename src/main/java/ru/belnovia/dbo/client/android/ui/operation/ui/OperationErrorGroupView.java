/*
 * A group of operation messages. For each non-blank message, showMessage gets a child view from
 * the subclass's inflateErrorView, fills it through fillErrorView, adds it with addErrorView and
 * then notifies the registered listeners. Listeners arrive through setState, which keeps only
 * those that implement OperationMessageListener. notifyCleared passes the clearing on to the same
 * listeners. updateVisibility runs after every showMessage call, including ignored ones.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.view.ErrorGroupView;

import com.google.common.base.Preconditions;
import unnamed.StringUtils;

/**
 * Представление группы сообщений об ошибках операции.
 */
public abstract class OperationErrorGroupView extends ErrorGroupView<OperationErrorTextView> implements OperationMessageView<LinearLayout> {

    /**
     * Filled only by setState and never emptied here, so a listener passed twice is notified
     * twice.
     */
    public final ArrayList listeners3 = new ArrayList();

    public OperationErrorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationErrorGroupView(Context context) {
        super(context);
    }

    @Override
    public final void showMessage(OperationMessageMto opMessage) {
        // Null messages and messages with blank text add no view and notify nobody. For example, "
        // " is skipped, but visibility is still updated.
        if (opMessage != null && !StringUtils.isBlank(opMessage.getMessage())) {
            getContext();
            OperationErrorTextView tv = inflateErrorView();
            fillErrorView(tv, opMessage);
            addErrorView(tv);
            ArrayList l = listeners3;
            for (Object obj : l) {
                OperationMessageView.OperationMessageListener listener = (OperationMessageView.OperationMessageListener) obj;
                listener.onAttachError(opMessage);
            }
        }
        updateVisibility();
    }

    /**
     * Subclasses return a new detached error view, and createErrorView here delegates to it.
     */
    public abstract OperationErrorTextView inflateErrorView();

    @Override
    public OperationErrorTextView createErrorView(Context context) {
        return inflateErrorView();
    }

    /**
     * Метод заполнения поля ошибки данными из MTO.
     *
     * @param errorView поле ошибки.
     * @param opMessage сообщение ошибки формата MTO.
     */
    public void fillErrorView(OperationErrorTextView errorView, OperationMessageMto opMessage) {
        errorView.showMessage(opMessage);
    }

    @Override
    public final void setState(ViewListener listener) {
        super.setState(listener);
        // Listeners of other types reach only the superclass.
        if (listener instanceof OperationMessageView.OperationMessageListener) {
            OperationMessageView.OperationMessageListener errorListener = (OperationMessageView.OperationMessageListener) listener;
            Preconditions.checkNotNull(errorListener, "onOperationErrorListener must be not null!");
            ArrayList l = listeners3;
            l.add(errorListener);
        }
    }

    @Override
    public final void notifyCleared() {
        super.notifyCleared();
        ArrayList l = listeners3;
        for (Object obj : l) {
            OperationMessageView.OperationMessageListener listener = (OperationMessageView.OperationMessageListener) obj;
            listener.onClear();
        }
    }
}
