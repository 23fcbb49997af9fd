/*
 * One View.OnClickListener serves many screens. The constructor takes a kind code and a target
 * object. onClick switches on kind, casts the target to the class that case expects and runs that
 * screen's click behaviour. Because each case casts without checking, the kind and the target's
 * type must match, or the click throws ClassCastException. Any kind outside 0 to 22 goes to the
 * default branch, which treats the target as a VisionBarCodeScannerView. Several cases read fields
 * of their targets and throw UninitializedPropertyAccessException if such a field is still null.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import java.util.Date;

import ru.belnovia.dbo.client.android.otp.OtpInputLayout;
import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.LoginActivity;
import ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryFilterActivity;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionStatusPickerActivity;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.operation.unified.input.UnifiedInputStepForm;
import ru.belnovia.dbo.client.android.ui.payments.recipients.filter.PaymentsFilterActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.filter.AccountsFilterActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.test.DeepLinksTestActivity;
import ru.belnovia.dbo.client.android.ui.test.TestStylesActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomWebView;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;
import ru.belnovia.dbo.client.android.ui.view.LabelView;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DatePicker;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;
import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;
import ru.belnovia.dbo.client.protocol.user.ChangeReceiverBankForSbpOperation;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 22 have their own cases, and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime class must be the one that branch casts
     * to.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0: clears every selection in the accounts filter adapter.
            case 0:
                ((AccountsFilterActivity) target).adapter.deselectAll();
                break;
            case 1:
                // Kind 1: a missing instanceManager is reported as an uninitialized property
                // rather than a plain NullPointerException. The throw null after it only satisfies
                // the compiler, because the Kotlin helper always throws.
                PermissionManager instanceManager = ((ActionResourcesReferenceView) target).attachmentController.instanceManager;
                if (instanceManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instanceManager");
                    throw null;
                }
                instanceManager.request();
                break;
            case 2:
                BankContactsView target = (BankContactsView) this.target;
                Intrinsics.checkNotNullParameter(target, "");
                Context context = view.getContext();
                // Kind 2: the string resource is read through the clicked view's context but
                // opened with the contacts view's own context via ActivityStateChecker.openUrl.
                String mailTo = context.getString(2131886202);
                Intrinsics.checkNotNullExpressionValue(mailTo, "getString(...)");
                ActivityStateChecker.openUrl(target.getContext(), mailTo);
                break;
            case 3:
                TextInputLayout clearTextHandler = (TextInputLayout) this.target;

                // Kind 3: clears the field's text in place. With no EditText nothing happens;
                // otherwise the end icon state is refreshed so the icon follows the emptied field.
                EditText editText = clearTextHandler.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHandler.refreshEndIconDrawableState();
                }
                break;
            case 4:
                // Kind 4: going back is delegated to CustomWebView, which decides whether a back
                // step is possible.
                CustomWebView.goBackIfPossible((CustomWebView) this.target);
                break;
            case 5:
                DatePicker target2 = (DatePicker) this.target;
                Intrinsics.checkNotNullParameter(target2, "");

                // Kind 5: shows the date dialog first, then forwards the same clicked view to the
                // picker's own click listener.
                target2.showDatePickerDialog();
                target2.getClickListener().onClick(view);
                break;
            case 6:
                // Kind 6: starts DeepLinksTestActivity with an explicit intent built from the
                // debug menu activity.
                DebugMenuActivity target3 = (DebugMenuActivity) this.target;

                int debugIndex = DebugMenuActivity.DEFAULT_INDEX;
                target3.getClass();

                target3.startActivity(new Intent(target3, DeepLinksTestActivity.class));
                break;
            case 7:
                DefaultDatePicker datePicker2 = (DefaultDatePicker) this.target;
                Intrinsics.checkNotNullParameter(datePicker2, "");

                Context context2 = datePicker2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Date date = datePicker2.getDate();
                // Kind 7: with no date chosen yet, the dialog opens on the current moment; for
                // example, getDate returning null gives new Date().
                Date normalizedDate = date == null ? new Date() : date;

                DatePickers.showDatePicker(context2, normalizedDate, datePicker2.getFieldWatcher(), null);

                View.OnClickListener onClickListener = datePicker2.getClickListener();
                // Forwarding the click is optional here: a picker without a listener stops after
                // showing the dialog.
                if (onClickListener == null) {
                    break;
                }

                onClickListener.onClick(view);
                break;
            case 8:
                InnerSearchView searchView = (InnerSearchView) this.target;
                ((EditText) searchView.getViews().searchEditText).setText("");
                searchView.getListener().onCancel();
                break;
            case 9:
                LabelView labelView = (LabelView) this.target;

                Context context3 = labelView.getContext();
                String mailTo2 = labelView.getValue();
                Logger2 logger = ActivityStateChecker.LOG;
                // Kind 9: copies the label's value as plain text, with ActivityStateChecker's
                // class name as the clip label, then shows a message from a string resource. When
                // the clipboard service is unavailable, only a warning is logged and no message
                // appears.
                ClipboardManager systemService = (ClipboardManager) context3.getSystemService("clipboard");
                if (systemService != null) {
                    ClipData clipData = ClipData.newPlainText(ActivityStateChecker.class.getName(), mailTo2);
                    systemService.setPrimaryClip(clipData);

                    AlertDialogHelper.showMessage(context3, 2131886968);
                } else {
                    ActivityStateChecker.LOG.warn("Unable to get system clipboard service");
                }
                break;
            case 10:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Kind 10: back navigation happens only while the left button is marked visible;
                // otherwise the click is ignored.
                if(loginActivity.leftButtonVisible) {
                    loginActivity.onBackPressed();
                }
                break;
            case 11:
                LoyaltyHistoryFilterActivity filterActivity = (LoyaltyHistoryFilterActivity) this.target;
                Intrinsics.checkNotNullParameter(filterActivity, "");

                WidgetBinding binder = filterActivity.filterBinder;
                if(binder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterBinder");
                    throw null;
                }
                // Kind 11: builds a submitter from the filter binder and the activity's errors
                // presenter and runs it at once. filterBinder must be set before any click reaches
                // this branch.
                LoyaltyHistoryFilterActivity.FilterSubmitter param = filterActivity.new FilterSubmitter(binder, filterActivity.getErrorsPresenter());
                param.execute();
                break;
            case 12:
                Action action = (Action) this.target;
                // Kind 12: the target is itself an Action and is run directly.
                Intrinsics.checkNotNullParameter(action, "$input");

                action.execute();
                break;
            case 13:
                NotificationsListFragment notificationsFragment = (NotificationsListFragment) this.target;
                Intrinsics.checkNotNullParameter(notificationsFragment, "");

                // Kind 13: switches the notifications list into its CHECKABLE mode.
                ViewState checkable = ViewState.CHECKABLE;
                notificationsFragment.setMode(checkable);
                break;
            case 14:
                OtpInputLayout otpInputLayout = (OtpInputLayout) this.target;

                // Kind 14: a configured resend action runs. Without one, a dialog with the fixed
                // message and an empty-text positive button is shown instead.
                Action action2 = otpInputLayout.resendAction;
                if(action2 != null) {
                    action2.execute();
                } else {
                    Context context4 = otpInputLayout.getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context4);
                    builder.setTitle(null);
                    builder.setMessage("Feature not implemented");
                    builder.setPositiveButton("", null);
                    builder.show();
                }
                break;
            case 15:
                TextInputLayout inputController = (TextInputLayout) this.target;

                TextView inputEditText = inputController.getEditText();
                if (inputEditText != null) {
                    // Kind 15: the cursor position is saved before the transformation method
                    // changes and restored afterwards, so the cursor stays where it was.
                    // getSelectionEnd returns -1 when there is no selection, so the restore is
                    // skipped in that case.
                    int selectionEnd = inputEditText.getSelectionEnd();
                    TextView inputEditText2 = inputController.getEditText();
                    // A PasswordTransformationMethod means the text is currently masked, so it is
                    // removed. Any other method, including none, is replaced by the password mask,
                    // which makes repeated clicks toggle.
                    if ((inputEditText2 != null) && (inputEditText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        inputController.getEditText().setTransformationMethod(null);
                    } else {
                        inputController.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        inputController.getEditText().setSelection(selectionEnd);
                    }
                    inputController.refreshEndIconDrawableState();
                }
                break;
            case 16:
                PaymentsFragment paymentsFragment = (PaymentsFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentsFragment, "");

                // Kind 16: opens PaymentsFilterActivity for a result; the fragment receives the
                // answer with request code 10918.
                paymentsFragment.startActivityForResult(new ActivityLauncher2(paymentsFragment.requireContext(), PaymentsFilterActivity.class).build(), 10918);
                break;
            case 17:
                QrCodeSourceBottomSheet sheet = (QrCodeSourceBottomSheet) this.target;
                QrCodeSourceBottomSheet.Companion companion = QrCodeSourceBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "");

                // Kind 17: cameraBarcodeAction must be initialized; otherwise the click ends in
                // UninitializedPropertyAccessException.
                CameraBarcodeAction cameraBarcodeAction = sheet.cameraBarcodeAction;
                if(cameraBarcodeAction != null) {
                    cameraBarcodeAction.execute();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraBarcodeAction");
                    throw null;
                }
                break;
            case 18:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "");

                Context context5 = profileFragment.requireContext();
                // Kind 18: launches ChangeReceiverBankForSbpOperation with an empty aspect array.
                // requireContext already throws IllegalStateException when the fragment is
                // detached, so the Preconditions check runs only on a context that exists.
                Preconditions.checkNotNull(context5, "Context must be not null");

                OperationInvocation invocation = ChangeReceiverBankForSbpOperation.create();
                Aspect[] aspects = new Aspect[0];
                AspectExecuteOperationActivity.Launcher.launch(context5, invocation, aspects);
                break;
            // Kind 19: switches the test-styles header into search mode.
            case 19:
                ((AppScreenHeader) ((TestStylesActivity) this.target).binding.header).setSearchMode(true);
                break;
            // Kind 20: handles the click as a back press on the status picker.
            case 20:
                ((TransactionStatusPickerActivity) this.target).onBackPressed();
                break;
            case 21:
                UnifiedInputStepForm inputStepForm = (UnifiedInputStepForm) this.target;
                Intrinsics.checkNotNullParameter(inputStepForm, "");
                // Kind 21: creates an UnbindCallback bound to this form instance and runs it
                // immediately.
                UnifiedInputStepForm.UnbindCallback launcher = inputStepForm.new UnbindCallback();
                launcher.execute();
                break;
            case 22:
                ValueListSearchActivity listSearchActivity = (ValueListSearchActivity) this.target;
                // Kind 22: turns on search mode in the header and then drops its subtitle.
                listSearchActivity.binding.header.setSearchMode(true);
                listSearchActivity.binding.header.setSubTitle(null);
                break;
            default:
                VisionBarCodeScannerView visionBarCodeScannerView = (VisionBarCodeScannerView) this.target;
                // Default branch: without a fragment manager the sheet cannot be shown, so only a
                // debug line is logged.
                if (visionBarCodeScannerView.fragmentManager != null) {
                    QrCodeSourceBottomSheet.Companion companion3 = QrCodeSourceBottomSheet.Companion;
                    // The scanner's delegate listener must be non-null; it becomes the sheet's
                    // scanResultListener before the sheet is shown.
                    BarcodeResultListener listener = visionBarCodeScannerView.delegateListener;

                    Intrinsics.checkNotNullParameter(listener, "scanResultListener");

                    QrCodeSourceBottomSheet bottomSheet = new QrCodeSourceBottomSheet();

                    // The style is set before show because a DialogFragment applies setStyle only
                    // when its dialog is created.
                    bottomSheet.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, ru.belnovia.dbo.client.android.R.style.SelectBarcodeSourceDialog);

                    bottomSheet.scanResultListener = listener;

                    // The scanner's class name is used as the fragment tag, the same string as the
                    // log tag below.
                    String tag = "ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView";
                    bottomSheet.show(visionBarCodeScannerView.fragmentManager, tag);
                    break;
                } else {
                    Log.d("ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView", "supportFragmentManager is not set");
                    break;
                }
        }
    }
}
