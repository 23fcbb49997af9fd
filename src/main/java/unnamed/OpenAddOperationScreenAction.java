/*
 * Launches the add-operation screen for one basket, passing the basket id along as the launcher's
 * extra.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.AddOperationToPaymentBasketActivity;

/**
 * Opens the screen that adds operations to a payment basket; the result comes back under the
 * registered request code.
 */
public final class OpenAddOperationScreenAction extends ActivityResultHandler3 {
    public final String basketId;

    public OpenAddOperationScreenAction(String basketId) {
        this.basketId = basketId;
    }

    @Override
    public final void execute() {
        // The context comes from pendingResult, so pendingResult must be set before execute runs.
        ActivityLauncher2 launcher = new ActivityLauncher2(this.pendingResult.getContext(), AddOperationToPaymentBasketActivity.class);
        launcher.put(this.basketId);
        // Starting for a result under requestCode is what lets the answer be matched back to this
        // action.
        this.pendingResult.startActivityForResult2(launcher.build(), this.requestCode);
    }

    @Override
    public final boolean isAvailable() {
        // No condition is checked, so the action is offered for any basket.
        return true;
    }
}
