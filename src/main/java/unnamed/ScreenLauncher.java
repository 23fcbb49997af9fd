/*
 * Action that opens a screen through ActivityLauncher2: type 0 starts BankContactsActivity and
 * every other type starts TransactionsHistoryActivity.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.contacts.BankContactsActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLauncher implements Action {
    public final Context context;
    public final int type;

    public ScreenLauncher(Context context, int type) {
        // Every branch rejects a null context through Kotlin's Intrinsics check and stores both
        // fields the same way, so any type value is accepted here.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                this.type = type;
                this.context = context;
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.type = type;
                this.context = context;
                return;
        }
    }

    @Override
    public final void execute() {
        // For example type 1, like any value other than 0, opens the transactions history.
        switch (this.type) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                new ActivityLauncher2(context, BankContactsActivity.class).start();
                return;
            default:
                Context context2 = this.context;
                int marker2 = TransactionsHistoryActivity.DEFAULT_PAGE;
                new ActivityLauncher2(context2, TransactionsHistoryActivity.class).start();
                return;
        }
    }
}
