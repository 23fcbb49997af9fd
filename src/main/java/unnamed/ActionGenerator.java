/*
 * Holds a context and the top margin between a form's action buttons, both fixed by the
 * constructor.
 */
package unnamed;

import android.content.Context;

/**
 * Отступ между кнопками действий формы.
 */
public final class ActionGenerator implements ActionsStrategy {

    public final Context context;

    public final int topMargin;

    public ActionGenerator(Context context, int topMargin) {
        this.context = context;
        this.topMargin = topMargin;
    }
}
