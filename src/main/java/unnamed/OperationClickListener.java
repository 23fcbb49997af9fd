/*
 * On each click, picks the screen to open from the fixed actionId. 0 runs the rate-application
 * operation in AspectExecuteOperationActivity with an aspect that closes it on completion. 1 runs
 * the currency purchase operation and 2 the security-info operation, both with no aspects. Any
 * other value opens ProfileExtraInfoActivity with nothing added. Every branch takes its Context
 * from the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoActivity;
import ru.belnovia.dbo.client.protocol.currency.BuyCurrencyOperation;
import ru.belnovia.dbo.client.protocol.rating.RateApplicationOperation;
import ru.belnovia.dbo.client.protocol.user.GetSecurityInfoOperation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener which starts the operation or screen selected by {@link #actionId}.
 */
public final class OperationClickListener implements View.OnClickListener {
    /**
     * Selects the action executed on click.
     */
    public final int actionId;

    /**
     * Creates a new instance.
     *
     * @param menu selects the action executed on click.
     */
    public OperationClickListener(int menu) {
        this.actionId = menu;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        switch (i) {
            case 0: {
                Context context = view.getContext();
                Preconditions.checkNotNull(context, "Context must be not null!");
                OperationInvocation invocation = RateApplicationOperation.create();
                // CLOSE_ON_COMPLETE is the only aspect any branch passes; cases 1 and 2 pass an
                // empty aspect array.
                Aspect[] aspects = {Aspect.CLOSE_ON_COMPLETE};
                Intrinsics.checkNotNullParameter(invocation, "invocation");
                ActivityLauncher2 launcher = new ActivityLauncher2(context, AspectExecuteOperationActivity.class);
                // The operation id, its parameters and the aspects are added in this order before
                // start launches the activity.
                launcher.put(invocation.getOperationId());
                launcher.put(invocation.getParametersArray());
                launcher.put(aspects);
                launcher.start();
                return;
            }
            case 1: {
                // Unlike the other branches, this one hands over view.getContext() without
                // checking it for null first.
                AspectExecuteOperationActivity.Launcher.launch(view.getContext(), BuyCurrencyOperation.create(), new Aspect[0]);
                return;
            }
            case 2: {
                Context context = view.getContext();
                Preconditions.checkNotNull(context, "Context must be not null");
                AspectExecuteOperationActivity.Launcher.launch(context, GetSecurityInfoOperation.create(), new Aspect[0]);
                return;
            }
            // Any actionId other than 0, 1 or 2, negatives included, lands here.
            default: {
                Context context = view.getContext();
                // A null context throws here, with the getContext(...) expression named in the
                // message.
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                new ActivityLauncher2(context, ProfileExtraInfoActivity.class).start();
                return;
            }
        }
    }
}
