/*
 * Routes clicks for many unrelated screens through one listener class. switchId, fixed at
 * construction, picks a branch, and that branch casts target to the screen or view it expects. A
 * mismatched pair therefore fails with ClassCastException at click time, not when the listener is
 * built. Each branch then calls into its target, for example to open a picker dialog, a popup
 * menu, another screen or an NFC reader, or to close a screen.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.push.firebase.RetryPushMessageActivity;
import ru.belnovia.dbo.client.android.ui.cashback.criteria.LoyaltyCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryFilterActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionTypePickerActivity;
import ru.belnovia.dbo.client.android.ui.dashboard.ProductReportView;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;
import ru.belnovia.dbo.client.android.ui.payments.recipients.filter.PaymentsFilterActivity;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanPaymentScheduleActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperDetailActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;
import ru.belnovia.dbo.client.android.ui.view.AmountCurrencyPickerView;
import ru.belnovia.dbo.client.android.ui.view.CardNumberInputView;
import ru.belnovia.dbo.client.android.ui.view.ContentTypePicker;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: values 0 to 10 have their own branches and every other value
     * falls to the default.
     */
    public final int switchId;

    /**
     * The object the chosen branch works on; its runtime type must match what that branch casts it
     * to.
     */
    public final Object target;

    public ClickDispatcher(final int switchId, final Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final void onClick(final android.view.View view) {
        switch(switchId) {
            case 0 -> {
                final var amountCurrency = (AmountCurrencyPickerView) target;
                // With an empty currency list the click does nothing, since no other code in this
                // branch runs.
                if (!amountCurrency.currencyAdapter.isEmpty()) {
                    final ListDialog dialog = new ListDialog<>(amountCurrency.getContext(), 0);
                    final View root = dialog.getLayoutInflater().inflate(2131558564, null, false);
                    // missingId always holds the id of the view about to be looked up, so if a
                    // lookup returns null the error below names that view. For example, if the
                    // search field is found but the list is not, the message names the list's
                    // resource.
                    int missingId = 2131362075;
                    final TextView search = (HidableTextView) ViewFinder.findViewByIdRecursive(2131362075, root);
                    if (search != null) {
                        missingId = 2131362332;
                        final ListView picker = (ListView) ViewFinder.findViewByIdRecursive(2131362332, root);
                        if (picker != null) {
                            missingId = 2131362601;
                            if ((ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, root) != null) {
                                // The dialog is wired only once all three views exist, and the
                                // return keeps the missing-view error from being thrown.
                                dialog.setContentView((FrameLayout) root);
                                dialog.getDelegate().requestWindowFeature(1);
                                picker.setOnItemClickListener(new ListDialog.ItemClickListener(dialog));
                                // Each opening of the picker starts with an empty search field.
                                search.setText("");
                                final var adapter = amountCurrency.currencyAdapter;
                                dialog.listener = amountCurrency.new CurrencyPickListener();
                                picker.setAdapter(adapter);
                                dialog.show();
                                return;
                            }
                        }
                    }
                    // Reached only when one of the three lookups failed; the resource name makes
                    // the message readable.
                    final String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            case 1 -> {
                AutoPaymentDetailsFragment.Companion companion = AutoPaymentDetailsFragment.Companion;
                final var fragment = (AutoPaymentDetailsFragment) target;
                // Checks the captured fragment and throws if it is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActionsPopupMenu menu = new ActionsPopupMenu(fragment.requireContext());
                final var paymentEditAction = fragment.autoPaymentDeleter;
                // These properties are set later in the fragment's life, so a click before that
                // throws Kotlin's uninitialized-property exception; the throw null after it is
                // never reached.
                if (paymentEditAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("autoPaymentDeleter");
                    throw null;
                }
                // Both actions go into one popup shown against the clicked view, each with its own
                // string-resource label.
                menu.addAction(paymentEditAction, 2131886178);
                final var paymentDeleteAction = fragment.autoPaymentEditor;
                if (paymentDeleteAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("autoPaymentEditor");
                    throw null;
                }
                menu.addAction(paymentDeleteAction, 2131886167);
                menu.show(view);
            }
            case 2 -> {
                final var view2 = (CardNumberInputView) target;
                // An activated NFC button makes this click stop the reader. Otherwise the click
                // starts dispatch if the reader is enabled, or shows a string-resource message if
                // it is not.
                if (view2.binding.nfcButton.isActivated()) {
                    view2.nfcReader.stop();
                } else if (view2.nfcReader.isEnabled()) {
                    view2.nfcReader.enableDispatch(view2.nfcController, view2.new NfcStateListener());
                } else {
                    AlertDialogHelper.showMessage(view2.getContext(), 2131886740);
                }
                break;
            }
            case 3 -> {
                final var activity = (LoanPaymentScheduleActivity) target;
                // The format chosen in the type picker is copied into the export task before it
                // runs, so each export uses the choice shown at click time.
                activity.exportTask.contentType = ((ContentTypePicker) activity.binding.typePicker).getContentType();
                activity.scheduleController.execute(activity.exportTask);
            }
            case 4 -> {
                final var activity = (LoyaltyHistoryActivity) target;
                final LoyaltyCriteriaHolder criteria = activity.criteria;
                Intrinsics.checkNotNullParameter(criteria, "criteria");
                final var launcher = new ActivityLauncher2(activity, LoyaltyHistoryFilterActivity.class);
                launcher.put(criteria);
                // The filter screen is started for a result with request code 1 and carries the
                // current criteria.
                activity.startActivityForResult(launcher.build(), 1);
            }
            case 5 -> {
                final var activity = (LoyaltyTransactionTypePickerActivity) target;
                activity.onBackPressed();
            }
            case 6 -> PaymentsFilterActivity.saveTags((PaymentsFilterActivity) target);
            case 7 -> {
                final var view1 = (ProductReportView) target;
                view1.closeAction.execute();
            }
            case 8 -> {
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                final var fragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TouchIdLoginAction touchIdLoginAction = new TouchIdLoginAction(fragment.requireContext());
                touchIdLoginAction.execute();
            }
            case 9 -> {
                final var activity = (RetryPushMessageActivity) target;
                activity.finish();
            }
            case 10 -> SecurityPaperDetailActivity.openInformationLink((SecurityPaperDetailActivity) target);
            default -> {
                // Any switchId outside 0 to 10, negatives included, lands here, so target must
                // then be the test NFC reader activity; its listener is built from the first input
                // field.
                final var activity = (TestNfcReaderActivity) target;
                activity.reader.enableDispatch(activity.nfcController,
                        new TestNfcReaderActivity.EnabledStateListener((IconedEditText) activity.binding.firstInput));
            }
        }
    }
}
