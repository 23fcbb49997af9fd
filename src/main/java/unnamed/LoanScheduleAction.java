/*
 * Action that opens the loan payment schedule screen for one loan number, and always reports
 * itself as available.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.product.loan.LoanPaymentScheduleActivity;

public final class LoanScheduleAction implements Action2 {
    /**
     * Both fields start null and are set directly by callers; execute reads whatever they hold at
     * that moment.
     */
    public String loanNumber;
    public Context context;

    public LoanScheduleAction() {
    }

    @Override
    public final void execute() {
        int defaultValue = LoanPaymentScheduleActivity.DEFAULT_VALUE;
        ActivityLauncher2 launcher = new ActivityLauncher2(this.context, LoanPaymentScheduleActivity.class);
        // The loan number is handed to the launcher before start, so the opened screen receives
        // it.
        launcher.put(this.loanNumber);
        launcher.start();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
