/*
 * Single click listener that dispatches on id and casts target to the matching screen type. Ids 0
 * to 7 each map to one action on that screen, and any other id opens the app store page for this
 * app. A wrong target type for an id fails with ClassCastException on the first click.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Calendar;

import ru.belnovia.dbo.client.android.push.event.PushMessageActivity;
import ru.belnovia.dbo.client.android.push.firebase.RetryPushMessageActivity;
import ru.belnovia.dbo.client.android.ui.cashback.LoyaltyProgramsInfoActivity;
import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticFragment;
import ru.belnovia.dbo.client.android.ui.operation.form.rate.ShowMarketStepForm;
import ru.belnovia.dbo.client.android.ui.operation.login.LoginPasswordOperationStep;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperDetailActivity;
import ru.belnovia.dbo.client.android.ui.view.mask.PhoneMaskInputField;
import ru.belnovia.dbo.client.android.ui.view.resource.ActionResourceView;
import com.google.common.base.Preconditions;

public final class ClickActionHandler implements View.OnClickListener {

    public final int id;

    public final Object target;

    public ClickActionHandler(int id, Object target) {
        super();
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.id) {
            // Forwards the click to the view's own listener first, then calls request on its
            // contextBinding.
            case 0:
                ActionResourceView resourceView = (ActionResourceView) target;
                resourceView.clickListener.onClick(v);
                resourceView.contextBinding.request();
                return;
            case 1:
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                CashbackFragment cashbackFragment = (CashbackFragment) target;
                new ActivityLauncher2(cashbackFragment.requireContext(), LoyaltyProgramsInfoActivity.class).start();
                return;
            case 2:
                FinancesStatisticFragment statisticFragment = (FinancesStatisticFragment) target;
                // The fragment's own calendar is changed in place, so update sees the new period;
                // Calendar.add carries over into the year, e.g. December becomes January of the
                // next year.
                Calendar periodCalendar = statisticFragment.statisticPeriodCalendar;
                // This moves the period one month ahead before reloading.
                periodCalendar.add(Calendar.MONTH, 1);
                statisticFragment.update();
                return;
            case 3:
                FingerprintLoginLauncher launcher = ((LoginPasswordOperationStep) target).startForResultContext;
                // Guava throws NullPointerException with this message when setup has not provided
                // a result context, so nothing is launched.
                Preconditions.checkNotNull(launcher.resultContext, "StartForResultContext has not been defined. Call #setup() first");
                launcher.launch(launcher.resultContext, launcher.launchInput);
                return;
            case 4:
                PhoneMaskInputField inputField = (PhoneMaskInputField) target;
                // Same guard: without a component set through setContext, the click fails with
                // NullPointerException before anything is requested.
                Preconditions.checkNotNull(
                        inputField.component,
                        "permission registry has not been initialized. Call #setContext(RequestPermissionRegistry)"
                                + " before");
                inputField.component.request();
                return;
            case 5:
                ((PushMessageActivity) target).finish();
                return;
            case 6:
                ((RetryPushMessageActivity) target).requestPushMessage();
                return;
            case 7:
                // Static helper that receives the activity as its argument.
                SecurityPaperDetailActivity.sellSecurities((SecurityPaperDetailActivity) target);
                return;
            // Any id other than 0 to 7, negative ones included, lands here.
            default:
                ShowMarketStepForm form = (ShowMarketStepForm) target;
                Context context = form.getContext();
                // Built from the running app's package name, so it always points at this app's own
                // store page.
                String marketUri = "market://details?id=" + context.getPackageName();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(marketUri));
                intent.setFlags(268435456);

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ActivityStateChecker.LOG.warn("Cannot startForResult market application", e);
                }

                // Runs whether or not the market app could be opened.
                form.stepCallback.execute();
        }
    }
}
