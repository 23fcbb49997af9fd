/*
 * Action that, when executed, opens a message dialog on the given card details activity through
 * AlertDialogHelper with one fixed resource id.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

/**
 * A Mir Pay operation failed: the wallet error message is shown on the card details screen.
 */
public final class ErrorAction implements Action {

    public final int kind;

    public final CardDetailsActivity activity;

    public ErrorAction(int kind, CardDetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AlertDialogHelper.showMessage(activity, 2131886496);
    }
}
