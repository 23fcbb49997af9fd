/*
 * Holds final references to one row's LinearLayout container and its primary and secondary
 * CustomStateTextView labels, all set by the constructor and read as public fields.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Хранит ссылки на вью строки.
 */
public final class RowViews {

    public final LinearLayout container;

    public final CustomStateTextView primaryText;

    public final CustomStateTextView secondaryText;

    public RowViews(LinearLayout container, CustomStateTextView primaryText, CustomStateTextView secondaryText) {
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
