/*
 * Routes one View click to one of three handlers chosen by kind, with target and item holding that
 * handler's two inputs. Kind 0 reports a checkbox's current state to a check listener, kind 1
 * opens a personal-manager dialog, and every other kind passes the clicked number to a selection
 * listener. Each branch casts target and item to its own types, so a dispatcher built with
 * mismatched objects throws ClassCastException on click.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerWidget;
import ru.belnovia.dbo.client.android.ui.operation.unified.input.model.UnifiedNumber;
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ClickDispatcher2(int kind, Object obj, Object manager) {
        this.kind = kind;
        this.target = obj;
        this.item = manager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentBasketAdapter.OperationCheckListener operationCheckListener = (PaymentBasketAdapter.OperationCheckListener) this.target;
                // These Kotlin checks throw NullPointerException, so a null listener or checkbox
                // fails at click time.
                Intrinsics.checkNotNullParameter(operationCheckListener, "$checkedChangeListener");
                CompoundButton compoundButton = (CheckBox) this.item;
                Intrinsics.checkNotNull(compoundButton);
                // Passes isChecked() as read at the moment of the click.
                operationCheckListener.onCheckedChanged(compoundButton, compoundButton.isChecked());
                return;
            case 1:
                PersonalManagerWidget.ActionMapper actionMapper = (PersonalManagerWidget.ActionMapper) this.target;
                Intrinsics.checkNotNullParameter(actionMapper, "");
                PersonalManagerMto personalManagerMto = (PersonalManagerMto) this.item;
                Intrinsics.checkNotNullParameter(personalManagerMto, "$input");
                FragmentManager parcelableParent = actionMapper.fragmentManager;
                // Without a fragment manager the click does nothing.
                if (parcelableParent != null) {
                    PersonalManagerActionsDialog.Companion.getClass();
                    PersonalManagerActionsDialog personalManagerActionsDialog = new PersonalManagerActionsDialog();
                    personalManagerActionsDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, 2131952205);
                    ArgumentsBuilder argumentsBuilder = new ArgumentsBuilder();
                    // The manager data goes into the fragment arguments under
                    // EXTRA_PERSONAL_MANAGER_DATA, which Android keeps when it re-creates the
                    // dialog.
                    argumentsBuilder.put(PersonalManagerActionsDialog.EXTRA_PERSONAL_MANAGER_DATA, personalManagerMto);
                    personalManagerActionsDialog.setArguments(argumentsBuilder.build());
                    // The dialog's class name serves as the fragment tag.
                    personalManagerActionsDialog.show(parcelableParent, PersonalManagerActionsDialog.class.getName());
                    return;
                }
                return;
            default:
                UnifiedNumberAdapter.ClickMapper clickMapper = (UnifiedNumberAdapter.ClickMapper) this.target;
                Intrinsics.checkNotNullParameter(clickMapper, "");
                UnifiedNumber unifiedNumber = (UnifiedNumber) this.item;
                Intrinsics.checkNotNullParameter(unifiedNumber, "$input");
                // Every kind other than 0 and 1 ends here.
                clickMapper.clickListener.onNumberSelected(unifiedNumber);
                return;
        }
    }
}
