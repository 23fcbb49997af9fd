/*
 * Looks up the views of a step form under a given root and keeps them in public final fields. bind
 * finds each child by id and stops at the first one that is absent. It then casts every found view
 * to its field's type. The root itself is not looked up: it is cast straight to LinearLayout and
 * stored as root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.mask.DigitMaskFormatterEditText;

/**
 * Привязка разметки unified_input_step_form: поле номера получателя с кнопками очистки и NFC,
 * список найденных получателей и кнопки перехода к следующему шагу.
 */
public final class FormBinding {

    public final LinearLayout root;
    public final DigitMaskFormatterEditText unifiedInput;
    public final ErrorTextView unifiedInputError;
    public final ImageView clear;
    public final ImageView nfc;
    public final LinearLayout actions;
    public final TextView hint;
    public final LinearLayout content;
    public final RecyclerView recipientsList;
    public final TextView emptyView;
    public final FrameLayout actionsContainer;
    public final CustomStateButton nextAction;
    public final FrameLayout keyboardActionContainer;
    public final CustomStateButton keyboardNextAction;

    /**
     * Takes views that were already found and checks none of them, so a direct call can pass nulls
     * that bind would have rejected.
     */
    public FormBinding(LinearLayout root, DigitMaskFormatterEditText unifiedInput, ErrorTextView unifiedInputError,
                       ImageView clear, ImageView nfc, LinearLayout actions, TextView hint, LinearLayout content,
                       RecyclerView recipientsList, TextView emptyView, FrameLayout actionsContainer,
                       CustomStateButton nextAction, FrameLayout keyboardActionContainer, CustomStateButton keyboardNextAction) {
        this.root = root;
        this.unifiedInput = unifiedInput;
        this.unifiedInputError = unifiedInputError;
        this.clear = clear;
        this.nfc = nfc;
        this.actions = actions;
        this.hint = hint;
        this.content = content;
        this.recipientsList = recipientsList;
        this.emptyView = emptyView;
        this.actionsContainer = actionsContainer;
        this.nextAction = nextAction;
        this.keyboardActionContainer = keyboardActionContainer;
        this.keyboardNextAction = keyboardNextAction;
    }

    /**
     * The exception names the first view that is missing.
     */
    public static FormBinding bind(View rootView) {
        // The order of these ids must match the indexes in the constructor call below:
        // unifiedInput is views[0] and keyboardNextAction is views[12]. To add a view, append its
        // id here and add its cast at the same index.
        int[] ids = {R.id.unifiedInput, R.id.unifiedInputError, R.id.clear, R.id.nfc, R.id.actions, R.id.hint,
                R.id.content, R.id.recipientsList, R.id.emptyView, R.id.actionsContainer, R.id.nextAction,
                R.id.keyboardActionContainer, R.id.keyboardNextAction};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the root and all of its descendants, so the views may be
            // nested at any depth.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName returns the full package:type/entry name, so the message names
                // the exact id that is missing.
                String resourceName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // These casts throw ClassCastException if the layout puts a view of another type under one
        // of these ids, or if the root is not a LinearLayout.
        return new FormBinding((LinearLayout) rootView, (DigitMaskFormatterEditText) views[0], (ErrorTextView) views[1],
                (ImageView) views[2], (ImageView) views[3], (LinearLayout) views[4], (TextView) views[5],
                (LinearLayout) views[6], (RecyclerView) views[7], (TextView) views[8], (FrameLayout) views[9],
                (CustomStateButton) views[10], (FrameLayout) views[11], (CustomStateButton) views[12]);
    }
}
