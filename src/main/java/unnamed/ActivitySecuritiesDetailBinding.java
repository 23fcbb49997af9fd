/*
 * Holds the views of the security details screen, so its code reaches the header, the list holder,
 * the information title and both trade buttons through typed fields.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the security details screen: header, the holder of the field list, the information
 * link title and the buy and sell buttons.
 */
public final class ActivitySecuritiesDetailBinding {

    public final LinearLayout root;

    public final CustomStateButton buyButton;

    public final AppScreenHeader header;

    public final CustomStateTextView informationTitle;

    public final FrameLayout listHolder;

    public final CustomStateButton sellButton;

    /**
     * The views are stored as given, with no null check, and the fields are final, so a binding
     * always points at the views it was built with.
     */
    public ActivitySecuritiesDetailBinding(LinearLayout root, CustomStateButton buyButton, AppScreenHeader header,
            CustomStateTextView informationTitle, FrameLayout listHolder, CustomStateButton sellButton) {
        this.root = root;
        this.buyButton = buyButton;
        this.header = header;
        this.informationTitle = informationTitle;
        this.listHolder = listHolder;
        this.sellButton = sellButton;
    }
}
