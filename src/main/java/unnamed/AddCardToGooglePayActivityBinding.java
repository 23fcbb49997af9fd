/*
 * Holds the root, add button and progress panel of the card-adding screen, so its code reaches
 * them through typed fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrotec.android.support.ui.ProgressPanel;

/**
 * Binding of the add-to-Google-Pay screen: its root, the add button and the progress panel shown
 * while the card is tokenized.
 */
public final class AddCardToGooglePayActivityBinding {

    public final LinearLayout root;

    public final ImageView addButton;

    public final ProgressPanel progressPanel;

    /**
     * The three views are stored as given, with no null check.
     */
    public AddCardToGooglePayActivityBinding(LinearLayout root, ImageView addButton, ProgressPanel progressPanel) {
        this.root = root;
        this.addButton = addButton;
        this.progressPanel = progressPanel;
    }
}
