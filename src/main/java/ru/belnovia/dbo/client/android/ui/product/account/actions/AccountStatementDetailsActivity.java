/*
 * Shows the details of one account statement entry on a secured screen. onCreate inflates the
 * layout, checks that the required views exist, stores two containers in the binding, injects the
 * statement item and then fills the screen from it. A binding builder passes the item's sbpInfo
 * through NonNullFilter to the resolver for the SBP icon. A field list builder renders the item's
 * main properties into the details container, and an SBP binder fills a second container only when
 * SBP info exists. A missing required view stops creation with a NullPointerException naming that
 * view's resource.
 */
package ru.belnovia.dbo.client.android.ui.product.account.actions;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.account.AccountStatementItemMto;
import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;

import unnamed.ViewProperties;
import unnamed.AccountStatementDetailsBinding;
import unnamed.AmountFormatter;
import unnamed.BindingBuilder;
import unnamed.Converter;
import unnamed.DateFormatConverter;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.SbpTransactionDetailsBinder;
import unnamed.TransactionStatusConverter;
import unnamed.ViewFinder;

public class AccountStatementDetailsActivity extends SecuredNavigationActivity {

    public static final int NONE;

    /**
     * Holds the two containers found in onCreate; it is assigned just before setContentView, and
     * the details and SBP binding steps read their containers from it.
     */
    public AccountStatementDetailsBinding binding;

    /**
     * Filled by InjectionHelper.injectInstance in onCreate; every read of it comes after that call
     * and none checks for null, so injection must supply a value.
     */
    @Inject
    private AccountStatementItemMto accountStatement;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.application_activity_account_statement_details, null, false);
        // Id of the first required view that is not found in the layout
        int missingId = 2131362122;
        // Views are checked in a fixed order, and missingId is set to each id before its lookup,
        // so when a lookup fails the value left in missingId is the id reported in the exception.
        FrameLayout detailsContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362122, view);
        if (detailsContainer != null) {
            missingId = 2131362249;
            // The header and the icon are only checked for presence; neither is kept in the
            // binding.
            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                missingId = R.id.application_sbp_details_icon;
                if ((AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.application_sbp_details_icon, view) != null) {
                    FrameLayout sbpDetailsContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362658, view);
                    if (sbpDetailsContainer != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one, otherwise a ClassCastException is thrown.
                        LinearLayout root = (LinearLayout) view;
                        AccountStatementDetailsBinding newBinding = new AccountStatementDetailsBinding();
                        newBinding.detailsContainer = detailsContainer;
                        newBinding.sbpDetailsContainer = sbpDetailsContainer;
                        binding = newBinding;
                        setContentView(root);
                        // Injection runs after setContentView and before any use of
                        // accountStatement below.
                        InjectionHelper.injectInstance(this, getClass(), this);

                        BindingBuilder builder = new BindingBuilder(this);
                        builder.setBeanClass(AccountStatementItemMto.class);
                        builder.bindPropertyResolver("sbpInfo", ViewProperties.createVisibilityEvent(R.id.application_sbp_details_icon));
                        // NonNullFilter turns the sbpInfo value into a Boolean, so the resolver
                        // for the SBP icon receives true when the item has SBP info and false when
                        // it is null.
                        builder.setLastConverter(new NonNullFilter());
                        builder.createBinding().reset(accountStatement);

                        FieldListBuilder fb = DetailsBinder.createBuilder(
                                this, AccountStatementItemMto.class, true);
                        // Each setFormatter or setValueType call follows the addField it
                        // configures: postDate gets the date pattern, amount gets CharSequence
                        // values from AmountFormatter, status goes through
                        // TransactionStatusConverter, and the other fields get no formatter here.
                        fb.addField(R.string.application_description_account_statement_details_operation_date, "postDate");
                        // The pattern gives a two-digit day and month, a four-digit year, then
                        // 24-hour hours and minutes.
                        fb.setFormatter(new DateFormatConverter("dd.MM.yyyy HH:mm"));
                        fb.addField(R.string.application_description_account_statement_details_operation_number, "number");
                        fb.addField(R.string.application_description_account_statement_details_operation_amount, "amount");
                        fb.setValueType(CharSequence.class);
                        fb.setFormatter(new AmountFormatter(this, true));
                        fb.addField(R.string.application_description_account_statement_details_operation_status, "status");
                        fb.setFormatter(new TransactionStatusConverter(this));
                        fb.addField(R.string.application_description_account_statement_details_recipient_account, "correspondentAccount");
                        fb.addField(R.string.application_description_account_statement_details_recipient_name, "description");
                        fb.addField(R.string.application_description_account_statement_details_purpose, "purpose");
                        DetailsBinder.bind(binding.detailsContainer, fb, accountStatement);

                        SbpTransactionInfoMto sbpInfo = accountStatement.getSbpInfo();
                        // Without SBP info the SBP container is left as inflated, matching the
                        // false value sent for the icon.
                        if (sbpInfo != null) {
                            SbpTransactionDetailsBinder sbpTransactionDetailsBinder =
                                    new SbpTransactionDetailsBinder(this);
                            sbpTransactionDetailsBinder.bindTransaction(sbpInfo, binding.sbpDetailsContainer);
                        }
                        return;
                    }
                    missingId = 2131362658;
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; this point
        // is reached only when one of the four lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static final class NonNullFilter implements Converter {

        @Override
        public final Object convert(Object input) {
            // Returns a Boolean rather than the input: true for any non-null
            // SbpTransactionInfoMto, false for null; a non-null input of another type makes the
            // cast throw ClassCastException.
            return (SbpTransactionInfoMto) input != null;
        }
    }

}
