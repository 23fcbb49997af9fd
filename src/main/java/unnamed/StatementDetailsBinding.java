/*
 * Holds a statement item's root layout and its two frame containers exactly as passed in; it
 * inflates nothing and checks no view for null, so callers supply all three.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Binding of the card statement item layout: the container of the item's fields and the container
 * of its SBP transfer details.
 */
public final class StatementDetailsBinding {

    public final LinearLayout root;

    public final FrameLayout detailsContainer;

    public final FrameLayout sbpContainer;

    public StatementDetailsBinding(LinearLayout root, FrameLayout detailsContainer, FrameLayout sbpContainer) {
        this.root = root;
        this.detailsContainer = detailsContainer;
        this.sbpContainer = sbpContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
