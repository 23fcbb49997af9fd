/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an int
 * action and an untyped target, and onClick casts the target to the class that action expects and
 * calls into it. The caller must pair each action with a target of the matching class, or the cast
 * throws ClassCastException when the view is clicked. Actions 0 to 12 have their own cases and any
 * other value falls to the default branch. Several branches check the target for null through
 * Intrinsics before use, and some pass the clicked view on to a further listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import ru.belnovia.dbo.client.android.ui.LoginActivity;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionTypePickerActivity;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;
import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsFragment;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.android.ui.operation.combobox.DynamicSearchValueListActivity;
import ru.belnovia.dbo.client.android.ui.operation.unified.input.UnifiedInputStepForm;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.filter.AccountsFilterActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DatePicker;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;
import ru.belnovia.dbo.client.protocol.message.MessageMto;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and any value outside 0 to 12 reaches the default case.
     */
    public final int action;
    /**
     * Object the chosen branch acts on, whose runtime class must match the action.
     */
    public final Object target;

    public ClickAction2(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = action;
        Object obj = this.target;
        // The action index selects which kind of target handles the click
        switch (i) {
            case 0:
                AccountsFilterActivity.returnSelectedAccounts((AccountsFilterActivity) obj);
                return;
            case 1:
                BankContactsView bankContactsView = (BankContactsView) obj;
                // Throws if the target is null, before any method is called on it.
                Intrinsics.checkNotNullParameter(bankContactsView, "this$0");
                // The resource id is resolved through the view's own lookup, and the text is shown
                // as a long toast.
                String localizedString = bankContactsView.getLocalizedString(2131886196);
                Toast.makeText(bankContactsView.getContext(), localizedString, Toast.LENGTH_LONG).show();
                return;
            case 2:
                DatePicker datePicker = (DatePicker) obj;
                Intrinsics.checkNotNullParameter(datePicker, "this$0");
                // The dialog opens first, and then the stored listener gets the same view; it is
                // called without a null check, so the picker must hold one.
                datePicker.showDatePickerDialog();
                View.OnClickListener onClickListener = datePicker.getClickListener();
                onClickListener.onClick(view);
                return;
            case 3:
                DefaultDatePicker defaultDatePicker = (DefaultDatePicker) obj;
                Intrinsics.checkNotNullParameter(defaultDatePicker, "this$0");
                // Clears the date by passing null, and then notifies the listener only if one is
                // set, unlike case 2.
                defaultDatePicker.setDate(null);
                View.OnClickListener defaultClickListener = defaultDatePicker.getClickListener();
                if (defaultClickListener != null) {
                    defaultClickListener.onClick(view);
                    return;
                }
                return;
            case 4:
                DynamicSearchValueListActivity dynamicSearchValueListActivity = (DynamicSearchValueListActivity) obj;
                // Reads the current search key from the header in the binding and refreshes the
                // search handler with it.
                AppScreenHeader appScreenHeader = (AppScreenHeader) dynamicSearchValueListActivity.binding.header;
                String searchKey = appScreenHeader.getSearchKey();
                dynamicSearchValueListActivity.searchHandler.refresh(searchKey);
                return;
            case 5:
                ((LoginActivity) obj).startLoginOperation();
                return;
            case 6:
                NotificationDetailsFragment.Companion companion = NotificationDetailsFragment.Companion;
                NotificationDetailsFragment notificationDetailsFragment = (NotificationDetailsFragment) obj;
                Intrinsics.checkNotNullParameter(notificationDetailsFragment, "this$0");
                Context appContext = notificationDetailsFragment.requireContext();
                MessageMto messageMto = notificationDetailsFragment.notification;
                // An unassigned notification makes the call below throw
                // UninitializedPropertyAccessException, so the following throw null is never
                // reached.
                if (messageMto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notification");
                    throw null;
                }
                // The confirm dialog's listener gets the context and a one-element array holding
                // this notification's id.
                AlertDialogHelper.showConfirm(appContext, appContext.getResources().getString(2131886747), 2131886750, 2131886749, new ItemsDialogListener(appContext, new String[]{messageMto.getId()}));
                return;
            case 7:
                NotificationsListFragment.Companion listCompanion = NotificationsListFragment.Companion;
                NotificationsListFragment notificationsListFragment = (NotificationsListFragment) obj;
                Intrinsics.checkNotNullParameter(notificationsListFragment, "this$0");
                ArrayList selectedIds = new ArrayList();
                MessageListAdapter checkableAdapter = notificationsListFragment.checkableAdapter;
                if (checkableAdapter != null) {
                    // Ids are read through a read-only view of the adapter's selected items, in
                    // the set's iteration order.
                    Set unmodifiableSet = Collections.unmodifiableSet(checkableAdapter.selectedItems);
                    Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(...)");
                    Iterator it = unmodifiableSet.iterator();
                    while (it.hasNext()) {
                        String id = ((MessageMto) it.next()).getId();
                        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                        selectedIds.add(id);
                    }
                    Context listContext = notificationsListFragment.requireContext();
                    String[] idArray = (String[]) selectedIds.toArray(new String[0]);
                    String[] idArrayCopy = (String[]) Arrays.copyOf(idArray, idArray.length);
                    // With nothing selected, a plain message is shown instead of a confirmation.
                    if (idArrayCopy.length == 0) {
                        AlertDialogHelper.showMessage(listContext, 2131886745);
                        return;
                    } else {
                        // The prompt depends on the count: one id uses the same string as case 6
                        // (2131886747), and two or more use 2131886753, so three selected items
                        // give 2131886753.
                        AlertDialogHelper.showConfirm(listContext, listContext.getResources().getString(idArrayCopy.length == 1 ? 2131886747 : 2131886753), 2131886750, 2131886749, new ItemsDialogListener(listContext, idArrayCopy));
                        return;
                    }
                }
                // Reached only when checkableAdapter is null, and it throws before the next line.
                Intrinsics.throwUninitializedPropertyAccessException("checkableAdapter");
                throw null;
            case 8:
                ((PinKeyboardImpl) obj).inputListener.onCharacterInput('0');
                return;
            case 9:
                int filterIndex = ProductStatementsActivity.DEFAULT_FILTER_INDEX;
                ((ProductStatementsActivity) obj).claimSelectedTransactions();
                return;
            case 10:
                ProfileFragment.Companion profileCompanion = ProfileFragment.Companion;
                ProfileFragment profileFragment = (ProfileFragment) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The task gets the application context rather than the fragment's, so it keeps no
                // reference to the fragment's context.
                Context applicationContext = profileFragment.requireContext().getApplicationContext();
                new ProfileLoadTask(applicationContext).execute();
                return;
            case 11:
                ((RecipientsActivity) obj).contentLoader.execute();
                return;
            case 12:
                ((TransactionTypePickerActivity) obj).onBackPressed();
                return;
            default:
                // Any action other than 0 to 12, negative values included, treats the target as a
                // UnifiedInputStepForm.
                UnifiedInputStepForm unifiedInputStepForm = (UnifiedInputStepForm) obj;
                Intrinsics.checkNotNullParameter(unifiedInputStepForm, "this$0");
                // Creates the inner callback bound to this form and runs it.
                unifiedInputStepForm.new UnbindCallback().execute();
                return;
        }
    }
}
