/*
 * Shows one loan, loading it in a fixed order: the product (unless a loan was injected), then its
 * insurance list, then showLoan, which binds the summary and details tab and only then requests
 * metadata. Unlike the deposit screen, an injected loan is not shown at once; it waits for the
 * insurance reply. showLoan stores a LoanWrapper on the details tab, and showMetadata later reads
 * the insurance from it. That read is safe only because the metadata request is sent from inside
 * showLoan, after the wrapper is set.
 */
package ru.belnovia.dbo.client.android.ui.product.loan;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMetadataView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.loan.GetLoanInsuranceListRequest;
import ru.belnovia.dbo.client.protocol.loan.GetLoanInsuranceListResponse;
import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.product.GetProductMetadataRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductRequest;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;
import ru.belnovia.dbo.client.protocol.product.ProductMetadataMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.ClientActionRouter;
import unnamed.BindableLabelRow;
import unnamed.BindingBuilder;
import unnamed.StringUtils;
import unnamed.CallbackFactory;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.PropertyPaths;
import unnamed.IconBinder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.LoanBinding;
import unnamed.LoanDetailsTabBinding;
import unnamed.Messenger;
import com.google.common.base.Preconditions;
import unnamed.PropertyPath;
import unnamed.ScreenRefreshListener;
import unnamed.TypedExtraAnnotation;
import unnamed.PhoneMaskMapper;
import unnamed.ViewProperties;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class LoanDetailsActivity extends SecuredNavigationActivity {
    public static final int UNSET_VALUE = 0;

    /**
     * Sends the product, insurance and metadata requests, each created with the binding's progress
     * panel and refresh layout.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    public LoanBinding binding;

    /**
     * Used for both the product request and the insurance request. showLoan replaces it with the
     * shown loan's id.
     */
    @Inject
    private String loanId;

    /**
     * In onCreate, a non-null value skips the product request but still goes through loadInsurance
     * before anything is shown.
     */
    @Inject
    private LoanMto loan;

    /**
     * This method is static and receives the activity explicitly, because the insurance callback
     * calls it with its stored loan. A null loan skips all binding and the metadata request and
     * shows only the status text.
     */
    public static void showLoan(LoanDetailsActivity activity, LoanMto loan, List insuranceList) {
        activity.loan = loan;
        if (loan != null) {
            // Updating the id makes any later loadProduct or loadInsurance call use the loan now
            // on screen.
            activity.loanId = loan.getId();
            LoanSummaryView summaryView = activity.binding.summaryView;
            summaryView.product = loan;
            BindingBuilder headerBuilder = new BindingBuilder<>(summaryView);
            headerBuilder.setBeanClass(LoanMto.class);
            headerBuilder.bindViewProperty(2131362468, "name");
            headerBuilder.bindPropertyResolver("iconReference", new IconBinder(2131362782, android.R.color.transparent));
            headerBuilder.createBinding().reset(loan);

            // The first row combines dueAmount with currency, using an ONLY_MINUS sign formatter.
            FieldListBuilder fieldBuilder = DetailsBinder.createBuilder(summaryView.getContext(), LoanMto.class, false);
            fieldBuilder.addCompositeField(2131886528, PropertyPaths.of("dueAmount", "currency"));
            fieldBuilder.setValueType(CharSequence.class);
            AmountSignFormatter.SignMode signMode = AmountSignFormatter.SignMode.ONLY_MINUS;
            fieldBuilder.setFormatter(new AmountSignFormatter(summaryView.getContext(), signMode));

            // The next payment row is labelled by the payment date instead of a fixed string.
            String[] nextPaymentAmount = PropertyPaths.of("nextPayment.amount", "currency");
            // The date path is resolved through the builder's own resolver, so it points into
            // LoanMto like the other rows.
            PropertyPath nextPaymentDate = fieldBuilder.propertyResolver.resolve("nextPayment.date");
            FieldListBuilder.Row nextPaymentRow = new BindableLabelRow(nextPaymentDate, nextPaymentAmount);
            // This row is built by hand rather than through addCompositeField, so it gets the
            // builder's default label and value styles copied explicitly.
            nextPaymentRow.labelStyle = fieldBuilder.defaultLabelStyle;
            nextPaymentRow.valueStyle = fieldBuilder.defaultValueStyle;
            LinkedList rows = fieldBuilder.rows;
            rows.add(nextPaymentRow);
            // The value type and formatter are set right after appending, so this row gets the
            // same ONLY_MINUS amount formatting as the first row.
            fieldBuilder.setValueType(CharSequence.class);
            fieldBuilder.setFormatter(new AmountSignFormatter(summaryView.getContext(), signMode));
            LoanSummaryView.DateTextMapper dateTextMapper = new LoanSummaryView.DateTextMapper(summaryView.getContext());
            // The check ensures the last row is still the hand-built row before its label mapper
            // is set; any other row type throws with its class in the message.
            FieldListBuilder.Row lastRow = (FieldListBuilder.Row) rows.getLast();
            Preconditions.checkArgument(lastRow instanceof BindableLabelRow,
                    "BindableLabelRowParams class required. Actual '%s'", new Object[]{lastRow.getClass()});
            ((BindableLabelRow) lastRow).labelMapper = dateTextMapper;

            DetailsBinder.bind(summaryView.getSummaryTable(), fieldBuilder, loan);

            // The details tab binds a LoanWrapper of the loan and the insurance list, not the loan
            // itself, so paths start with "loan." and the insurance is available to showMetadata
            // later.
            LoanDetailsTab detailsTab = activity.binding.detailsTab;
            detailsTab.wrapper = new LoanWrapper(loan, insuranceList);
            BindingBuilder tabBuilder = new BindingBuilder<>(detailsTab);
            tabBuilder.setBeanClass(LoanWrapper.class);
            // The card-number view is bound to a click event built from "loan" through
            // CardClickFactory, and a visibility event on another view follows "loan.card".
            // Calling reset pushes the wrapper's values into all of them.
            tabBuilder.bindViewProperty(2131361988, "loan.card.cardNumber");
            tabBuilder.bindPropertyResolver("loan", ViewProperties.createClickEventWithCount(2131361988));
            tabBuilder.setLastConverter(new LoanDetailsTab.CardClickFactory());
            tabBuilder.bindPropertyResolver("loan.card", ViewProperties.createVisibilityEvent(2131361987));
            tabBuilder.setLastConverter(new PhoneMaskMapper(0));
            tabBuilder.createBinding().reset(detailsTab.wrapper);
            LoanWrapper wrapper = detailsTab.wrapper;
            // The insurance container is hidden when the list is empty. The adapter receives the
            // same list either way.
            ViewUtils.setVisibleOrGone(!wrapper.getInsurance().isEmpty(), detailsTab.binding.insuranceContainer);
            detailsTab.adapter.setData(wrapper.getInsurance());

            // Metadata is requested only here, after wrapper is set, because showMetadata
            // dereferences detailsTab.wrapper.
            activity.messenger.sendWithDefaults(new GetProductMetadataRequest(new ProductReferenceMto(loan.getId(), ProductTypeMto.LOAN)),
                    CallbackFactory.create(new GetProductMetadataCallback(), activity,
                            activity.binding.progressPanel, activity.binding.refreshLayout));
        }

        // The flag is true exactly when a loan was bound, so the status container shows only then.
        activity.showStatusText(2131886539, loan != null);
    }

    /**
     * Builds the action items as the deposit screen does. Before the messages are displayed, it
     * appends one message for each insurance entry whose message is not blank.
     */
    public final void showMetadata(ProductMetadataMto metadata, boolean showMetadataPanel) {
        ClientActionRouter converter = new ClientActionRouter(this);
        Preconditions.checkNotNull(converter, "item converter must be not null!");
        List<ClientActionMto> actions = Arrays.asList(metadata.getActions());
        ArrayList actionItems = new ArrayList<>();
        for (ClientActionMto action : actions) {
            actionItems.add(converter.convert(action));
        }
        binding.actionsTab.updateItems(actionItems, showMetadataPanel);

        LoanDetailsTab detailsTab = binding.detailsTab;
        LoanDetailsTabBinding tabBinding = detailsTab.binding;
        List<ProductMessage> messages = detailsTab.messageConverter.convert(Arrays.asList(metadata.getMessages()));
        // The converted messages are copied into a new list so that insurance messages can be
        // appended to it.
        List<ProductMessage> allMessages = new ArrayList<>(messages);

        for (InsuranceMto insurance : detailsTab.wrapper.getInsurance()) {
            if (!StringUtils.isBlank(insurance.getMessage())) {
                // Insurance messages come after the metadata messages, in insurance order. Each
                // one is built from the text only, with null and false for the other two fields.
                allMessages.add(new ProductMessage(insurance.getMessage(), null, false));
            }
        }

        tabBinding.metadataView.updateLists((ArrayList) allMessages,
                (ArrayList) detailsTab.attributeConverter.convert(Arrays.asList(metadata.getAttributes())));
        // Visibility depends on content, not on showMetadataPanel. For example, on the error path
        // with one insurance message, the message count is 1 and the view stays visible; with no
        // insurance messages, both counts are 0 and the view is gone.
        ProductMetadataView shownView = tabBinding.metadataView;
        ViewUtils.setVisibleOrGone(shownView.messagesAdapter.getCount() != 0
                || shownView.attributesAdapter.getCount() != 0, shownView);
    }

    /**
     * The request uses the loanId field. The loan argument only travels inside the callback to
     * showLoan.
     */
    public final void loadInsurance(LoanMto loan) {
        messenger.sendWithDefaults(new GetLoanInsuranceListRequest(loanId),
                CallbackFactory.create(new GetLoanInsuranceListCallback(loan), this, binding.progressPanel, binding.refreshLayout));
    }

    /**
     * The container and the text are always in opposite states, and the message is set even while
     * hidden.
     */
    public final void showStatusText(int messageId, boolean dataAvailable) {
        ViewUtils.setVisibleOrGone(dataAvailable, binding.statusContainer);
        ViewUtils.setVisibleOrGone(!dataAvailable, binding.statusText);
        binding.statusText.setText(messageId);
    }

    /**
     * Requests the loan by loanId. The reply goes to loadInsurance, not straight to showLoan.
     */
    public final void loadProduct() {
        messenger.sendWithDefaults(new GetProductRequest(new ProductReferenceMto(loanId, ProductTypeMto.LOAN)),
                CallbackFactory.create(new GetProductCallback(), LoanDetailsActivity.this, binding.progressPanel, binding.refreshLayout));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the deposit screen, the progress panel is looked up by id, and the root is cast
        // to LinearLayout.
        View view = getLayoutInflater().inflate(2131558565, null, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = me.zhanghai.android.materialprogressbar.R.id.actions;
        ProductActionsTab actionsTab = (ProductActionsTab) ViewFinder.findViewByIdRecursive(
                me.zhanghai.android.materialprogressbar.R.id.actions, view);
        if (actionsTab != null) {
            missingId = 2131362114;
            LoanSummaryView summaryView = (LoanSummaryView) ViewFinder.findViewByIdRecursive(2131362114, view);
            if (summaryView != null) {
                missingId = 2131362122;
                LoanDetailsTab detailsTab = (LoanDetailsTab) ViewFinder.findViewByIdRecursive(2131362122, view);
                if (detailsTab != null) {
                    missingId = 2131362123;
                    LinearLayout statusContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362123, view);
                    if (statusContainer != null) {
                        missingId = 2131362124;
                        CustomStateTextView statusText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362124, view);
                        if (statusText != null) {
                            missingId = 2131362249;
                            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                                missingId = 2131362601;
                                ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                                if (progressPanel != null) {
                                    missingId = 2131362626;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                                    if (refreshLayout != null) {
                                        missingId = 2131362788;
                                        if ((SimpleTabLayout) ViewFinder.findViewByIdRecursive(2131362788, view) != null) {
                                            // The root is both the binding's root and the content
                                            // view.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new LoanBinding(root, actionsTab, summaryView, detailsTab,
                                                    statusContainer, statusText, progressPanel, refreshLayout);
                                            setContentView(root);

                                            // Injection runs after setContentView and before loan
                                            // is tested, so the injected loan and loanId decide
                                            // the next request.
                                            InjectionHelper.injectInstance(this, getClass(), this);

                                            binding.refreshLayout.setOnRefreshListener(new ScreenRefreshListener(LoanDetailsActivity.this, 4));

                                            // Both branches end in an insurance request; only the
                                            // product fetch is skipped when a loan was injected.
                                            if (loan == null) {
                                                loadProduct();
                                            } else {
                                                loadInsurance(loan);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, so the exception message names that
        // view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * On success, the fetched loan goes on to the insurance request. On error, only the status
     * text is shown.
     */
    public static final class GetProductCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object target, Object result) {
            LoanDetailsActivity activity = (LoanDetailsActivity) target;
            activity.loadInsurance((LoanMto) result);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            LoanDetailsActivity activity = (LoanDetailsActivity) target;
            activity.showStatusText(2131886822, false);
        }
    }

    /**
     * Keeps the loan that was fetched or injected, because the insurance reply carries only the
     * insurance array.
     */
    public static final class GetLoanInsuranceListCallback extends AbstractWeakSendListener {
        public final LoanMto loan;

        public GetLoanInsuranceListCallback(LoanMto loan) {
            this.loan = loan;
        }

        @Override
        public final void onSuccess(Object target, Object result) {
            LoanDetailsActivity activity = (LoanDetailsActivity) target;
            // The response array is wrapped as a fixed-size list. showLoan then sets it into the
            // wrapper and the adapter.
            List insuranceList = Arrays.asList(((GetLoanInsuranceListResponse) result).getInsurance());
            LoanDetailsActivity.showLoan(activity, loan, insuranceList);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            // If the insurance request fails, the loan is never bound, even when it was already
            // fetched.
            LoanDetailsActivity activity = (LoanDetailsActivity) target;
            activity.showStatusText(2131886822, false);
        }

    }

    /**
     * Both outcomes end in showMetadata. On error, empty arrays leave only the insurance messages,
     * if any.
     */
    public static final class GetProductMetadataCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object target, Object result) {
            LoanDetailsActivity activity = (LoanDetailsActivity) target;
            activity.showMetadata((ProductMetadataMto) result, true);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            LoanDetailsActivity activity = (LoanDetailsActivity) target;
            // With empty arrays, the metadata view's visibility then depends only on insurance
            // messages added in showMetadata.
            activity.showMetadata(new ProductMetadataMto(new ClientActionMto[0], new ProductAttributeMto[0], new ProductMessageMto[0]), false);
        }
    }
}
