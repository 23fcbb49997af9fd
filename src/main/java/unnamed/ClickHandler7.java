/*
 * Click listener whose kind selects one of two behaviours, working on an untyped owner and
 * payload. Kind 0 handles a tap on an account statement row: with nothing selected in the owning
 * adapter it opens the statement details screen for the row's item, and otherwise it toggles the
 * row's checkbox. Any other kind treats the owner as the login password step and the payload as an
 * action, and opens the action's redirect URL.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import ru.belnovia.dbo.client.android.ui.operation.login.LoginPasswordOperationStep;
import ru.belnovia.dbo.client.android.ui.product.account.actions.AccountStatementDetailsActivity;
import ru.belnovia.dbo.client.protocol.account.AccountStatementItemMto;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler7 implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler7(final int kind, final Object owner, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountStatementAdapter.StatementViewHolder.StatementCheckedListener this$0 = (AccountStatementAdapter.StatementViewHolder.StatementCheckedListener) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AccountStatementItemMto input = (AccountStatementItemMto) this.payload;
                Intrinsics.checkNotNullParameter(input, "$input");
                if (this$0.adapter.selectedItems.isEmpty()) {
                    Context viewContext = view.getContext();
                    // The activity is started without requesting a result.
                    ActivityLauncher2 launcher = new ActivityLauncher2(viewContext, AccountStatementDetailsActivity.class);
                    launcher.put(input);
                    launcher.start();
                } else {
                    // The checkbox is looked up inside the tapped row view, so toggling it changes
                    // only that row.
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(2131362020);
                    checkBox.setChecked(!checkBox.isChecked());
                }
                break;
            default:

                PropertyMto[] properties;
                label53:
                {
                    String fingerprintStartedKey = LoginPasswordOperationStep.fingerprintStartedKey;
                    Context context = ((LoginPasswordOperationStep) this.owner).getContext();
                    properties = ((ActionMetaMto) this.payload).getProperties();
                    if(properties.length != 0) {
                        // The first property keyed redirectUrl wins, and the labeled break skips
                        // the fallback; with no such property, or no properties at all, openUrl
                        // receives null.
                        for (PropertyMto mto : properties) {
                            if (mto.getKey().equals("redirectUrl")) {
                                ActivityStateChecker.openUrl(context, (String) mto.getValue());
                                break label53;
                            }
                        }
                    }
                    ActivityStateChecker.openUrl(context, null);
                }
                break;
        }
    }
}
