/*
 * Opens a detail screen or a menu when a view is clicked, based on the kind set at construction.
 * With kind 0, first must be an account adapter mapper and second an account. The listener checks
 * both, builds a launcher for the account details screen with the account and its id, and starts
 * it. With any other kind, first must be the transaction details screen and second a
 * LinkedHashMap, which are handed to that screen's actions menu together with the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.account.AccountDetailsActivity;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

public final class ActionsClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; any other value, negative or positive, takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionsClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                // A wrong object type in first or second fails here with a ClassCastException
                // before anything is launched.
                AccountListAdapter.AccountMapper accountMapper = (AccountListAdapter.AccountMapper) obj;
                Intrinsics.checkNotNullParameter(accountMapper, "this$0");
                // The assignment compiles, so AccountMto is a ProductMto subtype; the casts and
                // null checks run in the order shown.
                ProductMto productMto = (AccountMto) obj2;
                Intrinsics.checkNotNullParameter(productMto, "$input");
                Object[] objArr = new Object[0];
                Context context = accountMapper.context;
                Preconditions.checkNotNull(context, "Context must be not null", objArr);
                Preconditions.checkNotNull(productMto, "Account must be not null");
                int i2 = AccountDetailsActivity.INIT_MARKER;
                ActivityLauncher2 activityLauncher2 = new ActivityLauncher2(context, AccountDetailsActivity.class);
                // The account goes in before its id; start runs only after both values are added.
                activityLauncher2.put(productMto);
                activityLauncher2.put(productMto.getId());
                activityLauncher2.start();
                return;
            default:
                Map map = (Map) obj2;
                // A Map that is not a LinkedHashMap throws ClassCastException at this cast.
                TransactionDetailsActivity.showActionsMenu((TransactionDetailsActivity) obj, (LinkedHashMap) map, view);
                return;
        }
    }
}
