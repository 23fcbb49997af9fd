package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welrotec.android.mirpay.push.stub.TestMirPayActivity;
import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerActivity;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.ExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.DynamicSearchValueListActivity;
import ru.belnovia.dbo.client.android.ui.operation.unified.input.UnifiedInputStepForm;
import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.PaymentBasketAddOperationFragment;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment;
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ChangeThemeActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoFragment;
import ru.belnovia.dbo.client.android.ui.settings.SettingsDescriptionView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.ComboBox;
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.user.AddUserIdentityOperation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for many screens: kind picks the action and target is the object it acts on, cast
 * to the type that kind expects.
 */
public final class ClickHandler5 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler5(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                PersonalManagerActionsDialog.Companion companion = PersonalManagerActionsDialog.Companion;
                PersonalManagerActionsDialog personalManagerActionsDialog = (PersonalManagerActionsDialog) obj;
                // Names like "this$0" and "$handler" are only the labels used in the null-check
                // message.
                Intrinsics.checkNotNullParameter(personalManagerActionsDialog, "this$0");
                Context context = personalManagerActionsDialog.getContext();
                PersonalManagerMto personalManagerMto = personalManagerActionsDialog.personalManager;
                // An unset manager throws; a missing dialog just skips the dismiss after the call.
                if (personalManagerMto != null) {
                    ActivityStateChecker.callPhone(context, personalManagerMto.getPhone());
                    Dialog dialog = personalManagerActionsDialog.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                // throwUninitialized always throws, so the throw null after it is never reached;
                // the same holds in every branch below.
                Intrinsics.throwUninitializedPropertyAccessException("personalManager");
                throw null;
            case 1:
                PaymentBasketAddOperationFragment.Companion companion2 = PaymentBasketAddOperationFragment.Companion;
                PaymentBasketAddOperationFragment paymentBasketAddOperationFragment = (PaymentBasketAddOperationFragment) obj;
                Intrinsics.checkNotNullParameter(paymentBasketAddOperationFragment, "this$0");
                // Both the action and adapter must be set, or it throws.
                AddOperationAction addAction = paymentBasketAddOperationFragment.addOperation;
                if (addAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addOperation");
                    throw null;
                }
                SelectableAdapter operationAdapter = paymentBasketAddOperationFragment.operationAdapter;
                if (operationAdapter != null) {
                    HashSet hashSet = operationAdapter.selectedItems;
                    // Ids are copied from the selected set; order follows the set's iteration and
                    // is not fixed.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashSet, 10));
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((PaymentBasketOperationMto) it.next()).getId());
                    }
                    // Ids are set before execute so the action sends the current selection.
                    addAction.operationIds = arrayList;
                    AddOperationAction addAction2 = paymentBasketAddOperationFragment.addOperation;
                    if (addAction2 != null) {
                        addAction2.execute();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addOperation");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("operationAdapter");
                throw null;
            case 2:
                BankContactsView bankContactsView = (BankContactsView) obj;
                Intrinsics.checkNotNullParameter(bankContactsView, "this$0");
                // The link comes from a localized resource.
                String localizedString = bankContactsView.getLocalizedString(2131886464);
                ActivityStateChecker.openUrl(bankContactsView.getContext(), localizedString);
                return;
            case 3:
                PaymentBasketDetailsFragment paymentBasketDetailsFragment = (PaymentBasketDetailsFragment) obj;
                Intrinsics.checkNotNullParameter(paymentBasketDetailsFragment, "this$0");
                DeleteOperationsAction deleteAction = paymentBasketDetailsFragment.deleteOperationsAction;
                if (deleteAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteOperationsAction");
                    throw null;
                }
                SelectableAdapter detailsAdapter = paymentBasketDetailsFragment.detailsAdapter;
                if (detailsAdapter != null) {
                    // Deletion acts on the items currently selected in the details adapter.
                    HashSet hashSet2 = detailsAdapter.selectedItems;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashSet2, 10));
                    Iterator it2 = hashSet2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((PaymentBasketOperationMto) it2.next()).getId());
                    }
                    deleteAction.operationIds = arrayList2;
                    DeleteOperationsAction deleteAction2 = paymentBasketDetailsFragment.deleteOperationsAction;
                    if (deleteAction2 != null) {
                        deleteAction2.execute();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteOperationsAction");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
                throw null;
            case 4:
                ((ComboBox) obj).buttonClickListener.onClick(view);
                return;
            case 5:
                DynamicSearchValueListActivity dynamicSearchValueListActivity = (DynamicSearchValueListActivity) obj;
                AppScreenHeader appScreenHeader = (AppScreenHeader) dynamicSearchValueListActivity.binding.header;
                String searchKey = appScreenHeader.getSearchKey();
                // An empty search key clears the subtitle instead of showing blank text.
                if (StringUtils.isEmpty(searchKey)) {
                    searchKey = null;
                }
                appScreenHeader.setSubTitle(searchKey);
                return;
            case 6:
                ((ExecuteOperationActivity) obj).handleBack();
                return;
            case 7:
                LoginFragment loginFragment = (LoginFragment) obj;
                // Only cancels while the PIN step is active; otherwise the click does nothing.
                if (loginFragment.pinStepActive) {
                    loginFragment.cancelLogin();
                    return;
                }
                return;
            case 8:
                ((LoyaltyTransactionCategoryPickerActivity) obj).onBackPressed();
                return;
            case 9:
                PaymentBasketsFragment.Companion companion4 = PaymentBasketsFragment.Companion;
                PaymentBasketsFragment paymentBasketsFragment = (PaymentBasketsFragment) obj;
                Intrinsics.checkNotNullParameter(paymentBasketsFragment, "this$0");
                BasketsResultCallback resultCallback = paymentBasketsFragment.resultCallback;
                // A missing callback is ignored, not an error.
                if (resultCallback != null) {
                    resultCallback.execute();
                    return;
                }
                return;
            case 10:
                int i2 = ProductStatementsActivity.DEFAULT_FILTER_INDEX;
                ((ProductStatementsActivity) obj).openFilterScreen();
                return;
            case 11:
                ProfileExtraInfoFragment.Companion companion5 = ProfileExtraInfoFragment.Companion;
                ProfileExtraInfoFragment profileExtraInfoFragment = (ProfileExtraInfoFragment) obj;
                Intrinsics.checkNotNullParameter(profileExtraInfoFragment, "this$0");
                Context context2 = profileExtraInfoFragment.requireContext();
                OperationInvocation create = AddUserIdentityOperation.create();
                // Both the operation and steps must be non-null before launch.
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                Aspect[] steps = new Aspect[0];
                Intrinsics.checkNotNullExpressionValue(steps, "rate(...)");
                AspectExecuteOperationActivity.Launcher.launch(context2, create, steps);
                return;
            case 12:
                ProfileFragment.Companion companion6 = ProfileFragment.Companion;
                ProfileFragment profileFragment = (ProfileFragment) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Context context3 = profileFragment.requireContext();
                new ActivityLauncher2(context3, ChangeThemeActivity.class).start();
                return;
            case 13:
                SecurityPaperMto securityPaperMto = (SecurityPaperMto) obj;
                Intrinsics.checkNotNullParameter(securityPaperMto, "$securityPaper");
                // Here the clicked view gives the context, not a target field.
                Intrinsics.checkNotNullParameter(view, "view");
                String url = securityPaperMto.getInformation().getUrl();
                ActivityStateChecker.openUrl(view.getContext(), url);
                return;
            case 14:
                ((SettingsDescriptionView) obj).listener.onClose();
                return;
            case 15:
                int i5 = TestMirPayActivity.defaultResultCode;
                TestMirPayActivity testMirPayActivity = (TestMirPayActivity) obj;
                Intrinsics.checkNotNullParameter(testMirPayActivity, "this$0");
                testMirPayActivity.finish();
                return;
            case 16:
                int i6 = TransactionsHistoryActivity.DEFAULT_PAGE;
                TransactionsHistoryActivity transactionsHistoryActivity = (TransactionsHistoryActivity) obj;
                // Throws on a null activity before building the menu.
                transactionsHistoryActivity.getClass();
                ActionsPopupMenu actionsPopupMenu = new ActionsPopupMenu(transactionsHistoryActivity);
                // Menu labels are resource ids; the order added is the order shown.
                actionsPopupMenu.addAction(new SwitchAction(1, transactionsHistoryActivity), 2131886799);
                actionsPopupMenu.addAction(new TransactionsMenuAction(transactionsHistoryActivity), 2131887055);
                actionsPopupMenu.show(view);
                return;
            // Any unlisted kind treats the target as an action and runs it.
            default:
                Action actionItem = (Action) obj;
                Intrinsics.checkNotNullParameter(actionItem, "$handler");
                actionItem.execute();
                return;
        }
    }
}
