/*
 * One click listener shared by many screens: the index fixed at construction picks the branch that
 * onClick runs, and target is cast to the type that branch expects. Each index must therefore be
 * paired with a target of the matching type, or the cast throws ClassCastException. The branches
 * open a manager's signal link, share recommend text, run stored actions, switch to the light
 * theme, show a product dialog, start login, reload cards, leave checkable statement mode, clear a
 * search key, return a test result, reset transaction filters, or run an unbind callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welrotec.android.mirpay.push.stub.TestMirPayActivity;

import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.theme.Theme;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCardPickerActivity;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.android.ui.history.filter.TransactionsFilterActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.criteria.TransactionCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.operation.unified.input.UnifiedInputStepForm;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.view.SearchView;
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler4 implements View.OnClickListener {
   public final Object target;
   public final int index;
   public ClickHandler4(int i, Object obj) {
      this.index = i;
      this.target = obj;
   }
   @Override
   public final void onClick(View view) {
      Object self = this.target;
      // Indexes 0 to 6 and 8 to 13 have their own branches; 7 and any value outside that range
      // reach the default branch, which expects a UnifiedInputStepForm.
      switch (this.index) {
         case 0:
            PersonalManagerActionsDialog.Companion companion = PersonalManagerActionsDialog.Companion;
            PersonalManagerActionsDialog factory = (PersonalManagerActionsDialog) self;
            // Throws at once if the listener was built with a null target, so the later field
            // reads never see a null fragment.
            Intrinsics.checkNotNullParameter(factory, "this$0");
            PersonalManagerMto personalManagerMto = factory.personalManager;
            // A null personalManager means the field was never set; throwUninitializedPropertyAccessException throws, and
            // the throw null only ends the branch for the compiler.
            if (personalManagerMto == null) {
               Intrinsics.throwUninitializedPropertyAccessException("personalManager");
               throw null;
            }
            // A null signal account skips opening a link, but the dialog below is still dismissed.
            String signalAccount = personalManagerMto.getSignalAccount();
            if (signalAccount != null) {
               Context context = factory.requireContext();
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setData(Uri.parse(signalAccount));
               // If no installed app can handle the URI, the failure is only logged, and the click
               // goes on to dismiss the dialog instead of crashing.
               try {
                  context.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  ActivityStateChecker.LOG.error("Unable to open signal url", e);
               }
            }
            // Dismissal runs whether or not a link was opened, but only when getDialog returns a
            // dialog.
            Dialog dialog = factory.getDialog();
            if (dialog != null) {
               dialog.dismiss();
               return;
            }
            return;
         case 1:
            BankContactsView withX = (BankContactsView) self;
            Intrinsics.checkNotNullParameter(withX, "this$0");
            // The text comes from the view's own localized resources and is shared using the
            // view's context.
            String localizedString = withX.getLocalizedString(R.string.recommend_text);
            ActivityStateChecker.shareText(withX.getContext(), localizedString);
            return;
         case 2:
            PaymentBasketDetailsFragment input = (PaymentBasketDetailsFragment) self;
            Intrinsics.checkNotNullParameter(input, "this$0");
            OpenAddOperationScreenAction openAddOperationAction = input.openAddOperationScreenAction;
            // The action field must be set before the click; if it is null, throwUninitializedPropertyAccessException reports the field
            // name and the branch does not return normally.
            if (openAddOperationAction != null) {
               openAddOperationAction.execute();
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("openAddOperationScreenAction");
               throw null;
            }
         case 3:
            ProfileFragment.Companion profileCompanion = ProfileFragment.Companion;
            ProfileFragment profileFragment = (ProfileFragment) self;
            Intrinsics.checkNotNullParameter(profileFragment, "this$0");
            profileFragment.applyTheme(Theme.LIGHT);
            return;
         case 4:
            DashboardFragment dashboardFragment = (DashboardFragment) self;
            Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
            OrdersPresenter selectionState = dashboardFragment.getOrdersPresenter();
            // Without a presenter the click does nothing.
            if (selectionState != null) {
               List list = selectionState.selectedItems;
               boolean isActive = selectionState.isActive;
               ProductDialogFragment productDialogFragment = new ProductDialogFragment();
               // The selected items and the active flag reach the dialog as fragment arguments
               // under its ARG_ITEMS and ARG_IS_ACTIVE keys. The boolean is written straight into
               // the builder's bundle.
               ArgumentsBuilder argumentsBuilder = new ArgumentsBuilder();
               argumentsBuilder.putList(ProductDialogFragment.ARG_ITEMS, list);
               argumentsBuilder.bundle.putBoolean(ProductDialogFragment.ARG_IS_ACTIVE, isActive);
               productDialogFragment.setArguments(argumentsBuilder.build());
               // The dialog class name is used as the fragment tag.
               productDialogFragment.show(dashboardFragment.getParentFragmentManager(), ProductDialogFragment.class.getName());
               return;
            }
            return;
         case 5:
            Logger2 loginLogger = LoginFragment.LOG;
            ((LoginFragment) self).startLoginOperation();
            return;
         case 6:
            ((LoyaltyTransactionCardPickerActivity) self).loadCards();
            return;
         case 8:
            PaymentsFragment paymentsFragment = (PaymentsFragment) self;
            Intrinsics.checkNotNullParameter(paymentsFragment, "this$0");
            // The scanner action is read from the fragment's adapter field. If that field is null,
            // the branch throws with the name launchPayByBarcodeScannerAction instead of
            // returning.
            LaunchScannerAction launchScannerAction = paymentsFragment.adapter;
            if (launchScannerAction != null) {
               launchScannerAction.execute();
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("launchPayByBarcodeScannerAction");
               throw null;
            }
         case 9:
            ProductStatementsActivity productStatementsActivity = (ProductStatementsActivity) self;
            // In CHECKABLE mode a click only leaves selection by switching to MAIN; in any other
            // mode it acts like the back button.
            if (productStatementsActivity.adapter.mode == ViewState.CHECKABLE) {
               productStatementsActivity.setMode(ViewState.MAIN);
               return;
            } else {
               productStatementsActivity.onBackPressed();
               return;
            }
         case 10:
            ProfileFragment notificationFragment = (ProfileFragment) self;
            Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
            ChangeNotificationAction changeNotificationAction = notificationFragment.changeNotificationChannelAction;
            if (changeNotificationAction != null) {
               changeNotificationAction.execute();
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("changeNotificationChannelAction");
               throw null;
            }
         case 11:
            ((SearchView) self).searchKeyHolder.setValue(null);
            return;
         case 12:
            int resultCode = TestMirPayActivity.defaultResultCode;
            TestMirPayActivity testMirPayActivity = (TestMirPayActivity) self;
            Intrinsics.checkNotNullParameter(testMirPayActivity, "this$0");
            Intent resultIntent = new Intent();
            // Extras from the launching intent are copied into the result, so the caller gets them
            // back. With no extras, the result intent stays empty.
            Bundle extras = testMirPayActivity.getIntent().getExtras();
            if (extras != null) {
               resultIntent.putExtras(extras);
            }
            // The caller always sees success.
            testMirPayActivity.setResult(Activity.RESULT_OK, resultIntent);
            testMirPayActivity.finish();
            return;
         case 13:
            TransactionsFilterActivity filterActivity = (TransactionsFilterActivity) self;
            // The criteria view is set back to the default criteria holder, and the filter adapter
            // is reset as well.
            filterActivity.criteriaView.setCriteria(TransactionCriteriaHolder.getDefaultCriteriaHolder());
            filterActivity.filterAdapter.reset();
            return;
         default:
            UnifiedInputStepForm unifiedInputStepForm = (UnifiedInputStepForm) self;
            Intrinsics.checkNotNullParameter(unifiedInputStepForm, "this$0");
            // Creates a new UnbindCallback inner instance tied to this form and executes it at
            // once.
            unifiedInputStepForm.new UnbindCallback().execute();
            return;
      }
   }
}
