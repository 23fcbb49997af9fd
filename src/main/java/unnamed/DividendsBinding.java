/*
 * Opens PayoutCalendarActivity for one paper on one account. The constructor rejects a null
 * context, account id or paper at once with a NullPointerException that carries the given message,
 * so execute and isAvailable use them without checks. The order of the two put calls fixes the
 * order in which the calendar receives its arguments.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.payout.PayoutCalendarActivity;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;

/**
 * Menu action of a paper in the securities list that opens the calendar of its coupon and dividend
 * payouts on the account.
 */
public final class DividendsBinding implements Action2 {
	public final Context context;
	public final String accountId;
	public final SecurityPaperMto securityPaper;

	public DividendsBinding(Context context, String accountId, SecurityPaperMto securityPaper) {
		Preconditions.checkNotNull(context, "Context must be not null");
		Preconditions.checkNotNull(accountId, "accountId must be not null");
		Preconditions.checkNotNull(securityPaper, "securityPaper must be not null");
		this.context = context;
		this.accountId = accountId;
		this.securityPaper = securityPaper;
	}

	@Override
	public final void execute() {
		// The calendar takes the paper's id first and the account's second.
		new ActivityLauncher2(context, PayoutCalendarActivity.class)
				.put(securityPaper.getId())
				.put(accountId)
				.start();
	}

	/**
	 * The calendar is asked for by the paper's id, so a paper without one has none.
	 */
	@Override
	public final boolean isAvailable() {
		return securityPaper.getId() != null;
	}
}
