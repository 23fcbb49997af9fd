package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.otp.OtpPushMessageActivity;
import ru.belnovia.dbo.client.android.theme.Theme;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.android.ui.history.filter.TransactionsFilterActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.filter.PaymentsFilterActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.samsungpay.AddCardToSamsungPayActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {

	public final int type;
	public final Object target;

	public ViewClickHandler(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0: {
				PersonalManagerActionsDialog.Companion companion = PersonalManagerActionsDialog.Companion;
				PersonalManagerActionsDialog dialog = (PersonalManagerActionsDialog) target;
				Intrinsics.checkNotNullParameter(dialog, "");
				Context context = dialog.getContext();
				if (context != null) {
					ManagerDialogBuilder builder = new ManagerDialogBuilder(context, new DialogCallback(0, dialog));
					PermissionManager permissionManager = dialog.permissionManager;
					if (permissionManager == null) {
						Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
						throw null;
					}
					builder.setContext(permissionManager);
					PersonalManagerMto personalManager = dialog.personalManager;
					if (personalManager == null) {
						Intrinsics.throwUninitializedPropertyAccessException("personalManager");
						throw null;
					}
					builder.personalManager = personalManager;
					PermissionManager builderPermissionManager = builder.permissionManager;
					if (builderPermissionManager == null) {
						Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
						throw null;
					}
					builderPermissionManager.request();
					return;
				}
				return;
			}
			case 1:
				AddCardToSamsungPayActivity.checkSamsungPaySupport((AddCardToSamsungPayActivity) target);
				return;
			case 2: {
				BankContactsView contactsView = (BankContactsView) target;
				Intrinsics.checkNotNullParameter(contactsView, "");
				String message = contactsView.getLocalizedString(R.string.groups_operation_error);
				AlertDialogHelper.showMessage(contactsView.getContext(), message);
				return;
			}
			case 3: {
				PaymentBasketDetailsFragment fragment = (PaymentBasketDetailsFragment) target;
				Intrinsics.checkNotNullParameter(fragment, "");
				PayBasketTask payAction = fragment.payOnPaymentBasketAction;
				if (payAction == null) {
					Intrinsics.throwUninitializedPropertyAccessException("payOnPaymentBasketAction");
					throw null;
				}
				BasketAdapter adapter = fragment.detailsAdapter;
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
					throw null;
				}
				HashSet selectedItems = adapter.selectedItems;
				ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
				Iterator iterator = selectedItems.iterator();
				while (iterator.hasNext()) {
					PaymentBasketOperationMto mto = (PaymentBasketOperationMto) iterator.next();
					list.add(mto.getId());
				}
				payAction.itemIds = list;
				PayBasketTask payAction2 = fragment.payOnPaymentBasketAction;
				if (payAction2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("payOnPaymentBasketAction");
					throw null;
				}
				payAction2.execute();
				return;
			}
			case 4: {
				ProfileFragment.Companion companion = ProfileFragment.Companion;
				ProfileFragment fragment = (ProfileFragment) target;
				Intrinsics.checkNotNullParameter(fragment, "");
				fragment.applyTheme(Theme.DARK);
				return;
			}
			case 5:
				FindRecipientsActivity.applySearchKey((FindRecipientsActivity) target);
				return;
			case 6:
				OtpPushMessageActivity.confirmAndFinish((OtpPushMessageActivity) target);
				return;
			case 7: {
				ProductStatementsActivity activity = (ProductStatementsActivity) target;
				activity.statementPresenter.criteria = activity.criteriaHolder.createCriteria();
				activity.permissionDispatcher.execute(activity.statementPresenter);
				return;
			}
			case 8: {
				RecipientsActivity activity = (RecipientsActivity) target;
				activity.getClass();
				activity.startActivityForResult(new ActivityLauncher2(activity, PaymentsFilterActivity.class).build(), 1);
				return;
			}
		}
		((TransactionsFilterActivity) target).resultHandler.execute();
	}

}
