/*
 * Binds an AmountView to ViewBinder for AmountMto values, with getValue and setValue passing
 * straight through to the view.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrotec.dbo.client.protocol.AmountMto;

import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.android.ui.view.HidableAmountView;

public final class AmountPropertyAdapter extends ViewBinder {

	public final AmountView view6;

	public AmountPropertyAdapter(@NonNull final AmountView amountView) {
		super(AmountMto.class, amountView);
		view6 = amountView;
	}

	@Nullable
	@Override
	public final Object getValue() {
		return view6.getValue();
	}

	@Override
	public final void setValue(@Nullable final Object amount)
	{
		// A non-AmountMto argument throws ClassCastException here; null passes the cast and
		// reaches the view.
		final AmountMto amountMto = (AmountMto) amount;
		view6.setValue(amountMto);
	}

	public AmountPropertyAdapter(@NonNull final HidableAmountView hidableAmountView) {
		// The cast picks the AmountView constructor, so a HidableAmountView binds exactly like a
		// plain one.
		this((AmountView) hidableAmountView);
	}
}
