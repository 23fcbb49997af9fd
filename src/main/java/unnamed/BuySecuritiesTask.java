package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.securitypaper.BuySecuritiesOperation;

/**
 * Операция покупки ЦБ
 */
public final class BuySecuritiesTask extends BaseTask {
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
		d31.n(context, "Context must be not null");
		d31.n(accountId, "accountId must be not null");
		this.context = context;
		this.accountId = accountId;
		this.securityId = securityId;
	}

	@Override
	public final void execute() {
		// reading the static field initializes the activity class
		int marker = AspectExecuteOperationActivity.LAUNCH_MARKER;
		// Opens the operation screen with a buy operation for the given security and account.
		AspectExecuteOperationActivity.Launcher.launch(context, BuySecuritiesOperation
				.create(securityId, accountId),
                ViewFinder.appendRateApp());
	}
}
