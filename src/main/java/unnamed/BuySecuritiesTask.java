package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.securitypaper.BuySecuritiesOperation;

/**
 * Операция покупки ЦБ
 */
public final class BuySecuritiesTask implements Action2 {
	public final Context context;
	public final String accountId;
	public final String securityId;

	/**
	 * Создаёт операцию покупки ЦБ со статическими значениями кода ЦБ и кода счёта
	 *
	 * @param context    контекст
	 * @param accountId  код счёта
	 * @param securityId код ЦБ
	 */
	public BuySecuritiesTask(Context context, String accountId, String securityId) {
		Preconditions.checkNotNull(context, "Context must be not null");
		Preconditions.checkNotNull(accountId, "accountId must be not null");
		this.context = context;
		this.accountId = accountId;
		this.securityId = securityId;
	}

	@Override
	public final void execute() {
		// Opens the operation screen with a buy operation for the given security and account.
		AspectExecuteOperationActivity.Launcher.launch(context, BuySecuritiesOperation
				.create(securityId, accountId),
                ViewFinder.appendRateApp());
	}

	/**
	 * The buy operation is offered for a paper that has an id to buy it by.
	 */
	@Override
	public final boolean isAvailable() {
		return securityId != null;
	}
}
