/*
 * Keeps the root and the four action rows of the personal manager actions dialog. It only stores
 * views handed to its constructor and does no lookup or inflation itself.
 */
package unnamed;

import android.widget.LinearLayout;

/**
 * Привязка разметки диалога действий с персональным менеджером: четыре строки действий (иконка и
 * подпись в каждой).
 */
public final class PersonalManagerActionsDialogBinding {

    public final LinearLayout root;

    public final LinearLayout firstAction;

    public final LinearLayout secondAction;

    public final LinearLayout thirdAction;

    public final LinearLayout signalAction;

    public PersonalManagerActionsDialogBinding(LinearLayout root, LinearLayout firstAction,
            LinearLayout secondAction, LinearLayout thirdAction, LinearLayout signalAction) {
        this.root = root;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.signalAction = signalAction;
    }

    /**
     * Returns the same LinearLayout that is stored in root.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
