/*
 * Handles clicks with a behavior picked by the id given at construction. Id 0 checks the clicked
 * view's context and opens a chat through ChatOpener. Any other id launches
 * AspectExecuteOperationActivity to run the security-info operation with no aspects.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.protocol.user.GetSecurityInfoOperation;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;

public final class ClickAction3
    implements View.OnClickListener
{
    public final int action;

    public ClickAction3(int id) {
        this.action = id;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                Context context = it.getContext();
                // Preconditions.checkNotNull throws NullPointerException with this message when
                // the context is null.
                Preconditions.checkNotNull(context, "Context must be not null!");
                new ChatOpener().execute();
                return;
            }
            default: {
                Context context = it.getContext();
                Preconditions.checkNotNull(context, "Context must be not null");
                OperationInvocation invocation = GetSecurityInfoOperation.create();
                Aspect[] aspects = new Aspect[0];
                Intrinsics.checkNotNullParameter(invocation, "invocation");
                Intrinsics.checkNotNullParameter(aspects, "aspects");
                // The operation id, its parameter array and the empty aspect array are added to
                // the launcher in that order, and only then does start open the activity.
                ActivityLauncher2 activityLauncher2 = new ActivityLauncher2(context, AspectExecuteOperationActivity.class);
                activityLauncher2.put(invocation.getOperationId());
                activityLauncher2.put(invocation.getParametersArray());
                activityLauncher2.put(aspects);
                activityLauncher2.start();
                return;
            }
        }
    }
}
