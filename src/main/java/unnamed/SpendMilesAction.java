/*
 * Action that, when executed, opens the operation screen for a bonus-to-card operation created at
 * that moment, with the rate-app aspect attached, starting from the context given at construction.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.loyalty.BonusToCardOperation;

/**
 * Starts the operation that spends the miles of the loyalty program on a card.
 */
public final class SpendMilesAction implements Action {

    public final Context context;

    public SpendMilesAction(Context context) {
        // A null context fails here with NullPointerException, not later when execute launches the
        // screen.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public final void execute() {
        AspectExecuteOperationActivity.Launcher.launch(context, BonusToCardOperation.create(), ViewFinder.appendRateApp());
    }
}
