/*
 * Exposes a loyalty transaction card picker view as a List-typed value: getValue returns the
 * view's state, and setValue hands a list back to it.
 */
package unnamed;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCardPickerView;

public final class LoyaltyCardPickerValueHolder extends ViewBinder {

	public final LoyaltyTransactionCardPickerView cardPickerView;

	public LoyaltyCardPickerValueHolder(LoyaltyTransactionCardPickerView cardPickerView) {
		super(List.class, cardPickerView);
		this.cardPickerView = cardPickerView;
	}

	@Override
	public final Object getValue() {
		return cardPickerView.getState();
	}

	@Override
	public final void setValue(Object value) {
		// A value that is not a List throws ClassCastException here.
		List list = (List) value;
		cardPickerView.setState(list);
	}
}
