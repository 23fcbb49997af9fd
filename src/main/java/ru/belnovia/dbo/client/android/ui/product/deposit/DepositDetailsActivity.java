/*
 * Shows one deposit. onCreate inflates the layout, checks that each required view exists, builds a
 * DepositBinding, runs injection, and then either renders an injected deposit or requests it by id
 * through the messenger. A product reply goes to showDeposit, which binds the summary view and
 * then sends a metadata request. The metadata reply, or an empty metadata object on error, goes to
 * showMetadata, which fills the actions tab and the details tab. Every step reads its views from
 * binding, so nothing here may run before onCreate has assigned it.
 */
package ru.belnovia.dbo.client.android.ui.product.deposit;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMetadataView;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.deposit.DepositMto;
import ru.belnovia.dbo.client.protocol.product.GetProductMetadataRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductRequest;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;
import ru.belnovia.dbo.client.protocol.product.ProductMetadataMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.ClientActionRouter;
import unnamed.BindingBuilder;
import unnamed.PinBinding;
import unnamed.CallbackFactory;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.PropertyPaths;
import unnamed.IconBinder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.DepositBinding;
import com.google.common.base.Preconditions;
import unnamed.ScreenRefreshListener;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class DepositDetailsActivity extends SecuredNavigationActivity {
    public static final int UNSET_VALUE = 0;

    /**
     * Sends both the product request and the metadata request. Each request is created with the
     * same progress panel and refresh layout taken from binding.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * Assigned once in onCreate, only after every required view has been found; every show and
     * load method dereferences it.
     */
    public DepositBinding binding;

    /**
     * Read only by loadProduct to build the product reference. It matters only when no deposit is
     * present right after injectInstance runs in onCreate.
     */
    @Inject
    private String depositId;

    /**
     * If this is non-null after injection, onCreate renders it directly and sends no product
     * request. showDeposit overwrites it with every result, including null.
     */
    @Inject
    private DepositMto deposit;

    /**
     * The reply handler is static, and the activity reaches it as the target argument, which is
     * the object passed to CallbackFactory.create in loadProduct.
     */
    public static final class GetProductCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object target, Object result) {
            DepositDetailsActivity activity = (DepositDetailsActivity) target;
            activity.showDeposit((DepositMto) result);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            DepositDetailsActivity activity = (DepositDetailsActivity) target;
            // Passing false hides the status container and shows the status text with this
            // message, so the screen shows only the error text.
            activity.showStatusText(2131886822, false);
        }
    }

    /**
     * Both outcomes end in showMetadata, so the actions tab and details tab are updated even when
     * the metadata request fails.
     */
    public static final class GetProductMetadataCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object target, Object result) {
            DepositDetailsActivity activity = (DepositDetailsActivity) target;
            activity.showMetadata((ProductMetadataMto) result, true);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            DepositDetailsActivity activity = (DepositDetailsActivity) target;
            // Three empty arrays let showMetadata run unchanged and clear any earlier lists. With
            // false, the details tab shows its text view instead of the metadata view.
            activity.showMetadata(
                    new ProductMetadataMto(new ClientActionMto[0], new ProductAttributeMto[0], new ProductMessageMto[0]),
                    false);
        }
    }

    /**
     * A null deposit skips all binding and the metadata request, and only the status text is
     * shown. A non-null deposit is bound first and then the status container is made visible at
     * the end.
     */
    public final void showDeposit(DepositMto deposit) {
        this.deposit = deposit;
        if (deposit != null) {
            DepositSummaryView summaryView = binding.summaryView;
            summaryView.product = deposit;
            // The header binding fills one view from the bean's "name" and resolves
            // "iconReference" through IconBinder with a transparent fallback colour. Calling
            // reset(deposit) pushes the current values into the views.
            BindingBuilder headerBuilder = new BindingBuilder<>(summaryView);
            headerBuilder.setBeanClass(DepositMto.class);
            headerBuilder.bindViewProperty(2131362468, "name");
            headerBuilder.bindPropertyResolver("iconReference", new IconBinder(2131362782, android.R.color.transparent));
            headerBuilder.createBinding().reset(deposit);

            // Two rows are built, each combining an amount property with "currency". setValueType
            // and setFormatter are repeated after each addCompositeField, so both rows use
            // CharSequence values formatted by their own ONLY_MINUS AmountSignFormatter.
            FieldListBuilder fieldBuilder = DetailsBinder.createBuilder(summaryView.getContext(), DepositMto.class, false);
            fieldBuilder.addCompositeField(2131886424, PropertyPaths.of("balance", "currency"));
            fieldBuilder.setValueType(CharSequence.class);
            AmountSignFormatter.SignMode signMode = AmountSignFormatter.SignMode.ONLY_MINUS;
            fieldBuilder.setFormatter(new AmountSignFormatter(summaryView.getContext(), signMode));
            fieldBuilder.addCompositeField(2131886419, PropertyPaths.of("currentInterestAmount", "currency"));
            fieldBuilder.setValueType(CharSequence.class);
            fieldBuilder.setFormatter(new AmountSignFormatter(summaryView.getContext(), signMode));
            DetailsBinder.bind(summaryView.getSummaryTable(), fieldBuilder, deposit);

            // Metadata is requested only after a deposit has been bound. It uses the deposit's own
            // id, not depositId, so it also works when the deposit came from injection.
            messenger.sendWithDefaults(new GetProductMetadataRequest(new ProductReferenceMto(deposit.getId(), ProductTypeMto.DEPOSIT)),
                    CallbackFactory.create(new GetProductMetadataCallback(), this,
                            binding.progressPanel, binding.refreshLayout));
        }

        // The flag is true exactly when data is bound, so the container appears only in that case.
        // The message is set in both cases.
        showStatusText(2131886417, deposit != null);
    }

    /**
     * Each ClientActionMto becomes one action item, in array order. The flag goes both to the
     * actions tab and to the choice of which details-tab view is visible.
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

        // The tab's PinBinding holds a text view as first and the metadata view as second.
        // Messages and attributes are converted by the tab's own converters before being handed to
        // the metadata view.
        DepositDetailsTab detailsTab = binding.detailsTab;
        PinBinding tabBinding = detailsTab.binding;
        ProductMetadataView metadataView = (ProductMetadataView) tabBinding.second;
        List<ProductMessage> messages = detailsTab.messageConverter.convert(Arrays.asList(metadata.getMessages()));
        List<ProductAttribute> attributes = detailsTab.attributeConverter.convert(Arrays.asList(metadata.getAttributes()));
        metadataView.updateLists((ArrayList) messages, (ArrayList) attributes);

        // Exactly one of the two tab views is visible. For example, on the error path (false) the
        // text view shows and the empty metadata view is gone.
        ViewUtils.setVisibleOrGone(!showMetadataPanel, (CustomStateTextView) tabBinding.first);
        ViewUtils.setVisibleOrGone(showMetadataPanel, (ProductMetadataView) tabBinding.second);
    }

    /**
     * The container and the text are always in opposite states. For example, true shows the
     * container and hides the text. The text is set even when hidden.
     */
    public final void showStatusText(int messageId, boolean dataAvailable) {
        ViewUtils.setVisibleOrGone(dataAvailable, binding.statusContainer);
        ViewUtils.setVisibleOrGone(!dataAvailable, binding.statusText);
        binding.statusText.setText(messageId);
    }

    /**
     * Requests the deposit by depositId. The reply reaches GetProductCallback, which calls
     * showDeposit.
     */
    public final void loadProduct() {
        messenger.sendWithDefaults(new GetProductRequest(new ProductReferenceMto(depositId, ProductTypeMto.DEPOSIT)),
                CallbackFactory.create(new GetProductCallback(), DepositDetailsActivity.this,
                        binding.progressPanel, binding.refreshLayout));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and its root is checked below before becoming the
        // content view.
        View view = getLayoutInflater().inflate(2131558510, null, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = me.zhanghai.android.materialprogressbar.R.id.actions;
        ProductActionsTab actionsTab = (ProductActionsTab) ViewFinder.findViewByIdRecursive(
                me.zhanghai.android.materialprogressbar.R.id.actions, view);
        if (actionsTab != null) {
            missingId = 2131362114;
            DepositSummaryView summaryView = (DepositSummaryView) ViewFinder.findViewByIdRecursive(2131362114, view);
            if (summaryView != null) {
                missingId = 2131362122;
                DepositDetailsTab detailsTab = (DepositDetailsTab) ViewFinder.findViewByIdRecursive(2131362122, view);
                if (detailsTab != null) {
                    missingId = 2131362123;
                    LinearLayout statusContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362123, view);
                    if (statusContainer != null) {
                        missingId = 2131362124;
                        CustomStateTextView statusText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362124, view);
                        if (statusText != null) {
                            missingId = 2131362249;
                            // The header and the tab layout (below) are only checked for presence;
                            // neither is kept in the binding.
                            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                                // The root itself is used as the progress panel rather than being
                                // looked up by id. It is passed twice to DepositBinding, as root
                                // and as progress panel.
                                ProgressPanel progressPanel = (ProgressPanel) view;
                                missingId = 2131362626;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                                if (refreshLayout != null) {
                                    missingId = 2131362788;
                                    if ((SimpleTabLayout) ViewFinder.findViewByIdRecursive(2131362788, view) != null) {
                                        binding = new DepositBinding(progressPanel, actionsTab, summaryView, detailsTab,
                                                statusContainer, statusText, progressPanel, refreshLayout);
                                        setContentView(progressPanel);

                                        // Injection runs after the binding exists and before the
                                        // deposit check, so deposit and depositId hold their
                                        // injected values when tested.
                                        InjectionHelper.injectInstance(this, DepositDetailsActivity.class, this);

                                        binding.refreshLayout.setOnRefreshListener(
                                                new ScreenRefreshListener(DepositDetailsActivity.this, 1));

                                        // An injected deposit is shown at once and skips the
                                        // product request. Otherwise the deposit is fetched by id.
                                        if (deposit != null) {
                                            showDeposit(deposit);
                                        } else {
                                            loadProduct();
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
        // missingId always holds the id of the lookup that failed. For example, if the summary
        // view is absent, it still holds the summary view's id, and that resource name is put into
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
