/*
 * Routes a view click to one of several screen actions, chosen by an integer kind fixed at
 * construction, with the target cast to the screen type that kind expects. Kinds 0 and 5 make a
 * permission manager request, and kinds 1 and 2 build a popup menu of actions and show it on the
 * clicked view. Kinds 4, 6 and 7 forward to a back or filter method of an activity, and every
 * other kind enables dispatch on the test reader activity. A target that does not match its kind
 * fails with ClassCastException only when a click arrives, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import ru.belnovia.dbo.client.android.ui.operation.ExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction4 implements View.OnClickListener {
    /**
     * The object the chosen branch acts on; its required type depends on kind, and it is cast only
     * inside onClick.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; any value outside 0–2 and 4–7, including 3, takes the default
     * branch.
     */
    public final int kind;

    public ClickAction4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                BankContactsView contactsView = (BankContactsView) target;
                // Throws if the target is null, before any of its fields is read.
                Intrinsics.checkNotNullParameter(contactsView, "this$0");
                PermissionManager permissionHelper = contactsView.permissionHelper;
                // An unset permission manager ends the click with an exception instead of being
                // skipped.
                if (permissionHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                permissionHelper.request();
                return;
            }
            case 1: {
                PaymentBasketDetailsFragment fragment = (PaymentBasketDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each of the three action fields is checked before it is added, so an unset one
                // throws and the menu is never shown; actions appear in the order added, each with
                // its own numeric id.
                ActionsPopupMenu menu = new ActionsPopupMenu(fragment.requireContext());
                OpenAddOperationScreenAction openAddOperationScreenAction = fragment.openAddOperationScreenAction;
                if (openAddOperationScreenAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openAddOperationScreenAction");
                    throw null;
                }
                menu.addAction(openAddOperationScreenAction, 2131886775);
                EditPaymentBasketAction editPaymentBasketAction = fragment.editPaymentBasketAction;
                if (editPaymentBasketAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editPaymentBasketAction");
                    throw null;
                }
                menu.addAction(editPaymentBasketAction, 2131886781);
                DeleteBasketOperation deletePaymentBasketAction = fragment.deletePaymentBasketAction;
                if (deletePaymentBasketAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deletePaymentBasketAction");
                    throw null;
                }
                menu.addAction(deletePaymentBasketAction, 2131886779);
                menu.show(v);
                return;
            }
            case 2: {
                DashboardFragment fragment = (DashboardFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Built from the clicked view's context rather than the fragment's; the four
                // entries are added in this fixed order.
                ActionsPopupMenu menu = new ActionsPopupMenu(v.getContext());
                // Creates a handler bound to this fragment and passes its execute method as the
                // action.
                menu.addAction(fragment.new ProductsActionHandler()::execute, 2131886872);
                menu.addAction(new StatisticsNavigationCommand(fragment.requireActivity(), null, null), 2131886466);
                menu.addAction(new LoginUrlLauncher(fragment.requireActivity()), 2131886954);
                menu.addAction(new SwitchAction(0, fragment), 2131886950);
                menu.show(v);
                return;
            }
            case 4: {
                ((ExecuteOperationActivity) target).handleBack();
                return;
            }
            case 5: {
                // Same request as kind 0, but through the manager held by the message input's
                // attachment picker; an unset manager throws.
                PermissionManager instanceManager = ((InputMessageView) target).attachmentPicker.instanceManager;
                if (instanceManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instanceManager");
                    throw null;
                }
                instanceManager.request();
                return;
            }
            case 6: {
                ((Activity) target).onBackPressed();
                return;
            }
            case 7: {
                ((ProductStatementsActivity) target).openFilterScreen();
                return;
            }
            default: {
                // Reached by every unlisted kind; passes the activity's read request and a
                // listener wrapping its second input, which must be an IconedEditText.
                TestNfcReaderActivity activity = (TestNfcReaderActivity) target;
                activity.reader.enableDispatch(activity.readRequest, new TestNfcReaderActivity.EnabledStateListener((IconedEditText) activity.binding.secondInput));
                return;
            }
        }
    }
}
