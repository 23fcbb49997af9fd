/*
 * Action that opens the sell-securities operation screen for one portfolio item on one account.
 * The constructor rejects null arguments. execute builds an operation invocation from the item's
 * security paper id and the account id, then launches the generic operation activity with no
 * aspects.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.securitypaper.SellSecuritiesOperation;
import ru.belnovia.dbo.client.protocol.securitypaper.UserPortfolioItemMto;

public final class SellSecuritiesAction implements Action2 {
    public final String accountId;
    public final UserPortfolioItemMto portfolioItem;
    public final Context context;

    public SellSecuritiesAction(Context context, String accountId, UserPortfolioItemMto portfolioItem) {
        Preconditions.checkNotNull(context, "Context must be not null");
        Preconditions.checkNotNull(accountId, "Account id must be not null");
        Preconditions.checkNotNull(portfolioItem, "UserPortfolioItemMto must be not null");
        this.context = context;
        this.accountId = accountId;
        this.portfolioItem = portfolioItem;
    }

    @Override
    public final void execute() {
        final OperationInvocation invocation = SellSecuritiesOperation.create(
                portfolioItem.getSecurityPaper().getId(),
                accountId);
        AspectExecuteOperationActivity.Launcher.launch(context, invocation, new Aspect[0]);
    }

    @Override
    public final boolean isAvailable() {
        // A quantity of zero or less, for example once the whole holding is sold, makes the action
        // unavailable.
        return portfolioItem.getQuantity() > 0;
    }
}
