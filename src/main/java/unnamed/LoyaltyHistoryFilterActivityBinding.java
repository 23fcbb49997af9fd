package unnamed;

import android.widget.ImageView;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCardPickerView;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerView;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionTypePickerView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.RangeDatePicker;

/**
 * Views of the loyalty history filter screen: the header with its actions view, the type, card and
 * category pickers, the date range and the submit button.
 */
public final class LoyaltyHistoryFilterActivityBinding {

    public CustomStateButton submitButton;

    public LoyaltyTransactionCardPickerView cardPicker;

    public LoyaltyTransactionCategoryPickerView categoryPicker;

    public ImageView actionsView;

    public RangeDatePicker datePicker;

    public AppScreenHeader header;

    public LoyaltyTransactionTypePickerView typePicker;
}
