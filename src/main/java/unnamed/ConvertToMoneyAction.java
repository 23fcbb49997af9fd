/*
 * Action that launches the bonus-to-card operation screen from a given context.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.loyalty.BonusToCardOperation;

/**
 * Starts the operation that converts the loyalty program's bonus balance to money on a card.
 */
public final class ConvertToMoneyAction implements Action {

    public final Context context;

    public ConvertToMoneyAction(Context context) {
        // A null context fails here at construction, not later when execute runs.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public final void execute() {
        // A new BonusToCardOperation is created on every execute, so each launch starts a fresh
        // operation.
        AspectExecuteOperationActivity.Launcher.launch(context, BonusToCardOperation.create(), ViewFinder.appendRateApp());
    }
}
