/*
 * Action that starts an activity from a stored context: kind 0 opens AutoPaymentsListActivity and
 * any other kind opens ProfileActivity.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenScreenAction2 implements Action {
    public final Context context;
    public final int kind;

    /**
     * Both constructor branches do the same null check and store the context, so kind only matters
     * in execute.
     */
    public OpenScreenAction2(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                return;
        }
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // The context is checked again before each launch, and a new launcher is built and
                // started on every call.
                Intrinsics.checkNotNullParameter(context, "context");
                new ActivityLauncher2(context, (Class<?>) AutoPaymentsListActivity.class).start();
                break;
            default:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                new ActivityLauncher2(context2, (Class<?>) ProfileActivity.class).start();
                break;
        }
    }
}
