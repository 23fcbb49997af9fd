/*
 * One click listener serves many screens: the type code set at construction chooses how the
 * untyped target is cast and which of its actions a click runs. Each case casts the target to the
 * class it expects, so a type paired with a target of another class throws ClassCastException on
 * click. Several cases read properties that must already be set, and they throw an
 * uninitialized-property error instead of acting when those are unset. Codes 0 to 10 each have
 * their own case, and any other code falls to the search view case.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.search.SearchView;

import java.util.Date;

import ru.belnovia.dbo.client.android.ui.LoginActivity;
import ru.belnovia.dbo.client.android.ui.cashback.criteria.LoyaltyCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryFilterActivity;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.view.CustomWebView;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickDispatcher implements View.OnClickListener {

	/**
	 * Receives the click action; its class must match the class that the case for the type casts
	 * to.
	 */
	public final Object target;
	/**
	 * Case selector fixed at construction, so each instance always runs the same branch.
	 */
	public final int type;

	public ViewClickDispatcher(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				CustomWebView.openUrlExternally((CustomWebView) target, view);
				break;
			case 1:
				DefaultDatePicker defaultDatePicker = (DefaultDatePicker) target;
				// Fails fast with a null-parameter error if the target is null.
				Intrinsics.checkNotNullParameter(defaultDatePicker, "this$0");
				Context context = defaultDatePicker.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				Date date = defaultDatePicker.getDate();
				// When no date has been chosen yet, the picker opens on the current date and time.
				if (date == null) {
					date = new Date();
				}
				DatePickers.showDatePicker(context, date, defaultDatePicker.getFieldWatcher(), null);
				// After the picker is requested, the click is also forwarded to any extra listener
				// set on the picker.
				View.OnClickListener onClickListener = defaultDatePicker.getClickListener();
				if (onClickListener != null) {
					onClickListener.onClick(view);
				}
				break;
			case 2:
				Logger2 logger2 = LoginActivity.LOG;
				((LoginActivity) target).startLoginOperation();
				break;
			case 3:
				LoyaltyHistoryFilterActivity loyaltyHistoryFilterActivity = (LoyaltyHistoryFilterActivity) target;
				Intrinsics.checkNotNullParameter(loyaltyHistoryFilterActivity, "this$0");
				WidgetBinding bindingResult = loyaltyHistoryFilterActivity.filterBinder;
				// A filter binder that was never assigned aborts the click with an
				// uninitialized-property error; the throw null after it is never reached, because
				// that call always throws.
				if (bindingResult == null) {
					Intrinsics.throwUninitializedPropertyAccessException("filterBinder");
					throw null;
				}
				// Rebinding the default criteria resets the filter form before its shown errors are
				// cleared.
				bindingResult.reset(LoyaltyCriteriaHolder.DEFAULT_CRITERIA_HOLDER);
				loyaltyHistoryFilterActivity.getErrorsPresenter().clear();
				loyaltyHistoryFilterActivity.getErrorsPresenter().refresh();
				break;
			case 4:
				ScreenController screenSession = (ScreenController) target;
				Intrinsics.checkNotNullParameter(screenSession, "this$0");
				screenSession.refresh(false, false);
				break;
			case 5:
				NotificationsListFragment.Companion companion = NotificationsListFragment.Companion;
				NotificationsListFragment notificationsListFragment = (NotificationsListFragment) target;
				Intrinsics.checkNotNullParameter(notificationsListFragment, "this$0");
				MessageListAdapter checkableAdapter = notificationsListFragment.checkableAdapter;
				// The same guard applies here to the adapter, whose mode decides the branch below.
				if (checkableAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("checkableAdapter");
					throw null;
				}
				// In checkable mode a click leaves selection mode; otherwise it goes back.
				if (checkableAdapter.mode == ViewState.CHECKABLE) {
					notificationsListFragment.setMode(ViewState.MAIN);
				} else {
					notificationsListFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
				}
				break;
			case 6:
				QrCodeSourceBottomSheet.Companion companion2 = QrCodeSourceBottomSheet.Companion;
				QrCodeSourceBottomSheet qrCodeSourceBottomSheet = (QrCodeSourceBottomSheet) target;
				Intrinsics.checkNotNullParameter(qrCodeSourceBottomSheet, "this$0");
				StorageBarcodeAction action = qrCodeSourceBottomSheet.storageBarcodeAction;
				// The barcode action runs only once it has been assigned; otherwise the click
				// throws.
				if (action == null) {
					Intrinsics.throwUninitializedPropertyAccessException("storageBarcodeAction");
					throw null;
				}
				action.execute();
				break;
			case 7:
				((PinKeyboardImpl) target).leftExtraButtonListener.onExtraButtonClick();
				break;
			case 8:
				int i2 = ProductStatementsActivity.DEFAULT_FILTER_INDEX;
				((ProductStatementsActivity) target).openFilterScreen();
				break;
			case 9:
				ProductWidget productWidget = (ProductWidget) target;
				Intrinsics.checkNotNullParameter(productWidget, "this$0");
				Action2 action2 = productWidget.createNewProductAction;
				// As with the other late-set reads, an unassigned create-product action throws
				// instead of running.
				if (action2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("createNewProductAction");
					throw null;
				}
				action2.execute();
				break;
			case 10:
				ProfileFragment.Companion companion3 = ProfileFragment.Companion;
				ProfileFragment profileFragment = (ProfileFragment) target;
				Intrinsics.checkNotNullParameter(profileFragment, "this$0");
				Context requireContext = profileFragment.requireContext();
				// The positive button runs this listener, which is built around the fragment; the
				// negative button has no listener, so it only closes the dialog.
				ProfileDialogClickListener profileDialogClickListener = new ProfileDialogClickListener(profileFragment);
				// The custom title view is inflated with no parent, so it gets no parent layout
				// params.
				View inflate = View.inflate(requireContext, 2131558575, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(requireContext, ru.belnovia.dbo.client.android.R.style.Application_Alert);
				builder.setCustomTitle(inflate);
				builder.setMessage(requireContext.getText(2131886560));
				builder.setPositiveButton(2131886559, profileDialogClickListener);
				builder.setNegativeButton(requireContext.getText(2131886558), null);
				AlertDialog create = builder.create();
				// getButton only returns the positive button once the dialog is shown, so its text
				// colour is set after show().
				create.show();
				create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(create.getContext(), 2131100503));
				break;
			default:
				// Any other type value is treated as a search view click: the query text is
				// cleared first, then the field takes focus with the keyboard shown.
				SearchView searchView = (SearchView) target;
				searchView.getEditText().setText("");
				searchView.requestFocusAndShowKeyboard();
				break;
		}
	}
}
