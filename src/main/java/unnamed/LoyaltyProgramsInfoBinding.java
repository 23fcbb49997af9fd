/*
 * Holds the views of the loyalty programs description screen in public final fields that are set
 * once in the constructor, with getRoot returning the LinearLayout root. The constructor takes
 * views that have already been found and does no lookup or null check of its own.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Привязка разметки описания программ лояльности: текст описания, его контейнер, текст пустого
 * состояния и панель загрузки.
 */
public final class LoyaltyProgramsInfoBinding {

    public final LinearLayout root;

    public final View htmlText;

    public final View content;

    public final View emptyText;

    public final View progressPanel;

    public LoyaltyProgramsInfoBinding(LinearLayout root, View htmlText, View content, View emptyText,
            View progressPanel) {
        this.root = root;
        this.htmlText = htmlText;
        this.content = content;
        this.emptyText = emptyText;
        this.progressPanel = progressPanel;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
