/*
 * Inflates the stage row layout, attaches it to the given parent, and resolves a fixed sequence of
 * child views by ID through ViewFinder.findViewByIdRecursive. Lookups run strictly in order and
 * stop at the first missing view, which is reported by resource name in a NullPointerException.
 * Only three results end up in the binding: the icon, the stage error group, and an
 * ActivityCallback built around the back button. The other lookups act as presence and type checks
 * on the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.operation.combobox.InlineChoiceSwitcherView;
import ru.belnovia.dbo.client.android.ui.operation.ui.DescriptionTextView;
import ru.belnovia.dbo.client.android.ui.operation.ui.ParameterErrorGroupView;
import ru.belnovia.dbo.client.android.ui.operation.ui.StageErrorGroupView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

public final class StageRowBinding {
    /**
     * Stores the three resolved parts as given, without checks; inflate is the path that produces
     * a populated instance.
     */
    public StageRowBinding(final ImageView icon, final View errorGroup, final Object buttons) {
        this.icon = icon;
        this.errorGroup = errorGroup;
        this.buttons = buttons;
    }

    public static StageRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false takes layout params from parent, and the explicit
        // addView then attaches the row, so the row stays in parent even when a later lookup
        // throws.
        View view = inflater.inflate(R.layout.activity_task_stage_row, parent, false);
        parent.addView(view);
        // i holds the ID of the lookup in progress; each step overwrites it just before searching,
        // so on failure it names exactly the view that was not found.
        int i = R.id.icon;
        // A found view of the wrong class fails the cast with ClassCastException rather than
        // producing the missing-view error below.
        ImageView icon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.icon, view);
        if (icon != null) {
            i = R.id.errorGroup;
            // The binding's errorGroup is filled from the StageErrorGroupView lookup further down,
            // not from this one.
            ParameterErrorGroupView paramErrorGroup = (ParameterErrorGroupView) ViewFinder.findViewByIdRecursive(R.id.errorGroup, view);
            if (paramErrorGroup != null) {
                i = R.id.payForm;
                LinearLayout payForm = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.payForm, view);
                if (payForm != null) {
                    i = R.id.pay_payee_name_title;
                    View payeeNameTitleView = ViewFinder.findViewByIdRecursive(R.id.pay_payee_name_title, view);
                    if (payeeNameTitleView != null) {
                        DescriptionTextView payeeNameTitle = (DescriptionTextView) payeeNameTitleView;
                        i = R.id.pay_sum_from;
                        InlineChoiceSwitcherView sumFromSwitcher = (InlineChoiceSwitcherView) ViewFinder.findViewByIdRecursive(R.id.pay_sum_from, view);
                        if (sumFromSwitcher != null) {
                            i = R.id.pay_sum_from_et;
                            IconedEditText sumFromEdit = (IconedEditText) ViewFinder.findViewByIdRecursive(R.id.pay_sum_from_et, view);
                            if (sumFromEdit != null) {
                                i = R.id.pay_sum_from_next;
                                View nextView = ViewFinder.findViewByIdRecursive(R.id.pay_sum_from_next, view);
                                if (nextView != null) {
                                    CustomStateButton nextButton = (CustomStateButton) nextView;
                                    i = 2131362527;
                                    // The view found here becomes the binding's errorGroup; if it
                                    // is absent, the error message reports whatever resource name
                                    // this numeric ID resolves to.
                                    StageErrorGroupView stageErrorGroup = (StageErrorGroupView) ViewFinder.findViewByIdRecursive(2131362527, view);
                                    if (stageErrorGroup != null) {
                                        i = R.id.pay_sum_to_currency_error_group;
                                        ParameterErrorGroupView sumToCurrencyErrorGroup = (ParameterErrorGroupView) ViewFinder.findViewByIdRecursive(R.id.pay_sum_to_currency_error_group, view);
                                        if (sumToCurrencyErrorGroup != null) {
                                            i = R.id.pay_sum_to_currency_title;
                                            View sumToCurrencyTitleView = ViewFinder.findViewByIdRecursive(R.id.pay_sum_to_currency_title, view);
                                            if (sumToCurrencyTitleView != null) {
                                                DescriptionTextView sumToCurrencyTitle = (DescriptionTextView) sumToCurrencyTitleView;
                                                i = R.id.pay_sum_to_et;
                                                IconedEditText sumToEdit = (IconedEditText) ViewFinder.findViewByIdRecursive(R.id.pay_sum_to_et, view);
                                                if (sumToEdit != null) {
                                                    i = R.id.pay_sum_to_group;
                                                    ParameterErrorGroupView sumToErrorGroup = (ParameterErrorGroupView) ViewFinder.findViewByIdRecursive(R.id.pay_sum_to_group, view);
                                                    if (sumToErrorGroup != null) {
                                                        i = R.id.pay_transfer_type_title;
                                                        View transferTypeTitleView = ViewFinder.findViewByIdRecursive(R.id.pay_transfer_type_title, view);
                                                        if (transferTypeTitleView != null) {
                                                            DescriptionTextView transferTypeTitle = (DescriptionTextView) transferTypeTitleView;
                                                            i = R.id.payerAccounts;
                                                            CustomMaskFormatterEditText payerAccountsEdit = (CustomMaskFormatterEditText) ViewFinder.findViewByIdRecursive(R.id.payerAccounts, view);
                                                            if (payerAccountsEdit != null) {
                                                                i = R.id.payment_back;
                                                                View backView = ViewFinder.findViewByIdRecursive(R.id.payment_back, view);
                                                                if (backView != null) {
                                                                    CustomStateButton backButton = (CustomStateButton) backView;
                                                                    // The back button is wrapped as soon as it is found,
                                                                    // before the clear and save lookups; if either of
                                                                    // those fails, the wrapper is dropped along with the
                                                                    // exception.
                                                                    ActivityCallback buttons = new ActivityCallback(1, backButton);
                                                                    i = R.id.payment_clear;
                                                                    View clearView = ViewFinder.findViewByIdRecursive(R.id.payment_clear, view);
                                                                    if (clearView != null) {
                                                                        CustomStateButton clearButton = (CustomStateButton) clearView;
                                                                        i = R.id.payment_save;
                                                                        // Save is the last lookup; reaching the code below
                                                                        // means every required view was found with its
                                                                        // expected type.
                                                                        View saveView = ViewFinder.findViewByIdRecursive(R.id.payment_save, view);
                                                                        if (saveView != null) {
                                                                            CustomStateButton saveButton = (CustomStateButton) saveView;
                                                                            // The inflated root must be a LinearLayout, or this
                                                                            // cast throws ClassCastException after every child
                                                                            // lookup has already succeeded.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            StageRowBinding row = new StageRowBinding(icon, stageErrorGroup, buttons);
                                                                            return row;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into a full "package:type/entry" name; for example,
        // a missing pay_sum_from gives a name ending in id/pay_sum_from. An ID unknown to the
        // resources throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ImageView icon;
    /**
     * Holds the StageErrorGroupView from the numeric-ID lookup, typed as View.
     */
    public final View errorGroup;
    /**
     * Holds the ActivityCallback built around the back button, typed as Object.
     */
    public final Object buttons;
}
