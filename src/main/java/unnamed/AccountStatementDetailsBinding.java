package unnamed;

import android.widget.FrameLayout;

/**
 * Binding of the account statement item layout, filled by the screen once it has found both
 * containers: the item's fields and its SBP transfer details.
 */
public final class AccountStatementDetailsBinding {

    public FrameLayout detailsContainer;

    public FrameLayout sbpDetailsContainer;
}
