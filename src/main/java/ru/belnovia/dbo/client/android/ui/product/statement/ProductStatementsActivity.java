/*
 * Shows the statement of one account or card product, meaning its rows plus a turnover figure,
 * loaded by sending a GetStatementRequest through the injected messenger for the current filter
 * criteria. onCreate builds the view binding, injects the extras, picks default criteria and an
 * adapter for the product type, and loads once on a fresh start. applyCriteria is the single path
 * that stores new criteria, relabels the filter and sends the request, and StatementLoadCallback
 * fills the list and toggles which views show. Results from the filter and claim screens come back
 * through the result registry, and swipe refresh reuses applyCriteria. setMode switches the
 * adapter between main and checkable selection, and criteria survive recreation as serialized
 * bytes in the saved state.
 */
package ru.belnovia.dbo.client.android.ui.product.statement;

import kotlin.jvm.internal.Intrinsics;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;
import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.product.ProductTurnoverView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;
import ru.belnovia.dbo.client.protocol.statement.GetStatementRequest;
import ru.belnovia.dbo.client.protocol.statement.StatementItemMto;
import ru.belnovia.dbo.client.protocol.statement.StatementMto;
import ru.belnovia.dbo.client.protocol.transaction.ClaimTransactionsOperation;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

import unnamed.Serialization;
import unnamed.BeanResolver;
import unnamed.ViewProperties;
import unnamed.AccountStatementAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.Aspect;
import unnamed.ItemTypeDividerDecoration;
import unnamed.ActivityResultInject;
import unnamed.ExtraInject;
import unnamed.StatementCriteriaFormatter;
import unnamed.StatementReportRequest;
import unnamed.ClickAction2;
import unnamed.BindingBuilder;
import unnamed.Converter;
import unnamed.OnActivityResult;
import unnamed.ActivityResultRegistry;
import unnamed.InverseFlagConverter;
import unnamed.ViewClickDispatcher;
import unnamed.ViewFinder;
import unnamed.InjectionHelper;
import unnamed.ViewClickHandler;
import unnamed.ClickHandler4;
import unnamed.ClickHandler5;
import unnamed.GroupedCornerDecoration;
import unnamed.ViewUtils;
import unnamed.ClickAction4;
import unnamed.ClickAction9;
import unnamed.ActivityLauncher2;
import unnamed.ViewState;
import unnamed.ProductStatementsBinding;
import unnamed.SelectableGroupedAdapter;
import unnamed.ClickAction6;
import unnamed.Messenger;
import unnamed.ActivityCallback;
import unnamed.CallbackFactory;
import unnamed.TypedExtraAnnotation;
import unnamed.PermissionManager;
import unnamed.MapConverter;
import unnamed.DateRangeType;
import unnamed.CardStatementAdapter;

public class ProductStatementsActivity extends SecuredNavigationActivity {

    /**
     * Request code for the filter screen; with RESULT_OK the registry routes the result to
     * onFilterResult.
     */
    private static final int REQUEST_CODE_SHOW_FILTER = 1;
    /**
     * Request code for the claim screen; with RESULT_OK it is routed to onTransactionsClaimed.
     * Code 2 is written literally on onSwitchToMain.
     */
    private static final int REQUEST_CODE_CLAIM_TRANSACTIONS = 3;

    public static final int DEFAULT_FILTER_INDEX;

    /**
     * Bundle key for the serialized criteria bytes, written in onSaveInstanceState and read back
     * in onRestoreInstanceState.
     */
    private static final String CRITERIA_HOLDER_KEY = "CRITERIA_HOLDER_KEY";

    static {
        DEFAULT_FILTER_INDEX = 0;
    }

    /**
     * Supplies the default criteria for a product type from a fixed map that holds entries only
     * for ACCOUNT and CARD.
     */
    public static final class ProductTypeCriteriaProvider
            extends MapConverter<ProductTypeMto, ProductStatementCriteriaHolder> {

        /**
         * Filled once when the class loads; every provider instance wraps this same map rather
         * than a copy made here.
         */
        public static final HashMap<ProductTypeMto, ProductStatementCriteriaHolder>
                defaultCriteriaByType;

        static {
            defaultCriteriaByType = new HashMap<>();
            Preconditions.checkNotNull(defaultCriteriaByType, "Map must not be null!");
            defaultCriteriaByType.put(ProductTypeMto.ACCOUNT,
                    ProductStatementCriteriaHolder.DEFAULT_ACCOUNT_STATEMENT_CRITERIA);
            defaultCriteriaByType.put(ProductTypeMto.CARD,
                    ProductStatementCriteriaHolder.DEFAULT_CARD_STATEMENT_CRITERIA);
        }

        public ProductTypeCriteriaProvider() {
            super(defaultCriteriaByType);
        }

    }

    /**
     * Handles the statement request sent by applyCriteria. The activity comes in as the first
     * argument, so no activity reference is kept in the callback's own fields.
     */
    public static final class StatementLoadCallback
            extends AbstractWeakSendListener {

        @Override
        public final void onFinish(final Object o, final boolean b) {
            // The flag b picks the status message: false gives one fixed text, and true gives a
            // text chosen by whether the range type is TEN_ENTITY.
            final ProductStatementsActivity activity = (ProductStatementsActivity) o;
            String statementsText;
            if (!b) {
                statementsText = activity.getString(2131886822);
            } else {
                statementsText = activity.getString(activity.criteriaHolder.getRangeType()
                        == DateRangeType.TEN_ENTITY
                        ? 2131886307
                        : 2131886842);
            }

            // The status text shows only when the adapter is empty, and the list only when it is
            // not. On failure onSuccess is not what sets items here, so rows from an earlier load
            // stay on screen.
            activity.binding.statusText.setText(statementsText);
            ViewUtils.setVisibleOrGone(activity.adapter.isEmpty(), activity.binding.statusText);
            ViewUtils.setVisibleOrGone(!activity.adapter.isEmpty(), activity.binding.recyclerView);

            // The check-mode button needs both rows and main mode, so it hides while selecting and
            // when the list is empty.
            ViewUtils.setVisibleOrGone(!activity.adapter.isEmpty()
                    && activity.adapter.mode.isMain(), activity.binding.checkModeButton);

        }

        @Override
        public final void onSuccess(final Object o,
                                    final Object response) {
            final ProductStatementsActivity activity = (ProductStatementsActivity) o;
            final StatementMto statement = (StatementMto) response;
            // The item array replaces the adapter's rows as a list view over it, and the turnover
            // view gets the statement's total.
            activity.adapter.setItems(Arrays.asList(statement.getItems()));
            activity.binding.turnoverView.setValue(statement.getTurnover());
        }

    }

    /**
     * Converter used by setMode for the filter layout's click binding. A true value yields the
     * stored listener and false yields null, so the layout gets the listener only in main mode. A
     * null value fails on unboxing.
     */
    public static final class ClickListenerGate
            implements Converter {

        public final View.OnClickListener listener;

        public ClickListenerGate(ViewClickDispatcher listener) {
            this.listener = listener;
        }

        @Override
        public final Object convert(Object value) {
            return ((Boolean) value) ? listener : null;
        }

    }

    /**
     * Combines the incoming flag with an emptiness flag fixed at construction. For example, value
     * true with empty true gives false, and value true with empty false gives true.
     */
    public static final class NonEmptyFlagMapper
            implements Converter {

        public final boolean empty;

        public NonEmptyFlagMapper(boolean empty) {
            this.empty = empty;
        }

        @Override
        public final Object convert(Object value) {
            return (Boolean) value && !empty;
        }

    }

    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    /**
     * The criteria now in force. applyCriteria and onRestoreInstanceState replace it; the
     * callback, swipe refresh, the filter launch and onSaveInstanceState read it.
     */
    public ProductStatementCriteriaHolder criteriaHolder;

    /**
     * Set by injection from the starting intent, and used by applyCriteria to send every statement
     * request.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * productType and productId stay null until InjectionHelper runs in onCreate, so every use of
     * them has to come after that call.
     */
    @ExtraInject
    private ProductTypeMto productType;

    @ExtraInject
    private String productId;
    /**
     * Forwards permission results to the registered statementPresenter.
     */
    public PermissionManager permissionDispatcher;
    // Presenters
    public StatementReportRequest statementPresenter;
    // Main content
    public ProductStatementsBinding binding;
    /**
     * Either the card or the account adapter, chosen once in onCreate from productType.
     */
    public SelectableGroupedAdapter adapter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so results reach the annotated handlers below as well as the base
        // activity.
        this.activityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    @OnActivityResult(resultCode = Activity.RESULT_OK,
            value = REQUEST_CODE_SHOW_FILTER)
    private void onFilterResult(final Intent data) {
        // Deserializes the criteria returned by the filter screen and reloads with them. Without
        // the extra, applyCriteria receives null, and it needs a non-null holder.
        applyCriteria(data.hasExtra(ProductStatementFilterActivity.FILTER_BUNDLE_KEY)
                ? (ProductStatementCriteriaHolder) Serialization.deserialize(
                data.getByteArrayExtra(ProductStatementFilterActivity.FILTER_BUNDLE_KEY)) : null
        );
    }

    @OnActivityResult(resultCode = Activity.RESULT_OK,
            value = REQUEST_CODE_CLAIM_TRANSACTIONS)
    private void onTransactionsClaimed() {
        // Runs the claim on the selection the adapter still holds when the claim screen reports
        // success.
        claimSelectedTransactions();
    }

    /**
     * Request code 2 returns the list to main mode; the annotation names no result code.
     */
    @OnActivityResult(2)
    private void onSwitchToMain() {
        setMode(ViewState.MAIN);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558749, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = me.zhanghai.android.materialprogressbar.R.id.actions;
        LinearLayout actions = (LinearLayout) ViewFinder.findViewByIdRecursive(
                me.zhanghai.android.materialprogressbar.R.id.actions, view);
        if (actions != null) {
            id = 2131362024;
            CustomStateButton actionButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362024, view);
            if (actionButton != null) {
                id = 2131362053;
                // These two views are only checked for presence; neither is passed to the binding.
                if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(2131362053, view) != null) {
                    id = 2131362105;
                    if ((LinearLayout) ViewFinder.findViewByIdRecursive(2131362105, view) != null) {
                        id = 2131362167;
                        CustomStateTextView statusText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view);
                        if (statusText != null) {
                            id = 2131362205;
                            ImageView filterIcon = (ImageView) ViewFinder.findViewByIdRecursive(2131362205, view);
                            if (filterIcon != null) {
                                id = 2131362207;
                                CustomStateTextView filterText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362207, view);
                                if (filterText != null) {
                                    id = 2131362208;
                                    LinearLayout filterLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362208, view);
                                    if (filterLayout != null) {
                                        id = 2131362249;
                                        AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view);
                                        if (header != null) {
                                            id = 2131362335;
                                            ImageView optionsIcon = (ImageView) ViewFinder.findViewByIdRecursive(2131362335, view);
                                            if (optionsIcon != null) {
                                                id = 2131362439;
                                                ImageView selectIcon = (ImageView) ViewFinder.findViewByIdRecursive(2131362439, view);
                                                if (selectIcon != null) {
                                                    id = 2131362601;
                                                    ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                                                    if (progressPanel != null) {
                                                        id = 2131362626;
                                                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626,
                                                                view);
                                                        if (swipeRefresh != null) {
                                                            id = 2131362764;
                                                            CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findViewByIdRecursive(2131362764,
                                                                    view);
                                                            if (recyclerView != null) {
                                                                id = 2131362786;
                                                                ImageView checkModeButton = (ImageView) ViewFinder.findViewByIdRecursive(2131362786, view);
                                                                if (checkModeButton != null) {
                                                                    id = 2131362859;
                                                                    ProductTurnoverView turnoverView = (ProductTurnoverView) ViewFinder.findViewByIdRecursive(2131362859,
                                                                            view);
                                                                    if (turnoverView != null) {
                                                                        // A root that is not a LinearLayout throws
                                                                        // ClassCastException here.
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        this.binding = new ProductStatementsBinding(root, actions, actionButton,
                                                                                statusText, filterIcon, filterText, filterLayout, header,
                                                                                optionsIcon, selectIcon, progressPanel, swipeRefresh,
                                                                                recyclerView, checkModeButton, turnoverView);
                                                                        // Content is set before injection so that the
                                                                        // injected fields exist before any code below reads
                                                                        // them.
                                                                        this.setContentView(root);
                                                                        // Fills productType, productId, messenger and
                                                                        // activityResultRegistry. The lines below read
                                                                        // productType, so this call must stay before them.
                                                                        InjectionHelper.injectInstance(this, ProductStatementsActivity.class, this);

                                                                        // Default criteria for the product type;
                                                                        // applyCriteria and onRestoreInstanceState replace
                                                                        // them later.
                                                                        criteriaHolder = new ProductTypeCriteriaProvider().convert(productType);

                                                                        // The presenter gets the product reference and the
                                                                        // criteria as they stand now; applyCriteria does not
                                                                        // pass later criteria to it.
                                                                        this.statementPresenter = new StatementReportRequest(
                                                                                this,
                                                                                binding.progressPanel,
                                                                                new ProductReferenceMto(productId, productType),
                                                                                criteriaHolder.createCriteria());

                                                                        permissionDispatcher = new PermissionManager(new ActivityCallback(this));
                                                                        // Registration lets permission results forwarded by
                                                                        // onRequestPermissionsResult reach the presenter.
                                                                        permissionDispatcher.register(statementPresenter);

                                                                        binding.header.setActions(binding.actions);
                                                                        SelectableGroupedAdapter statementAdapter;
                                                                        // CARD gets the card adapter, ACCOUNT gets the
                                                                        // account adapter, and any other type throws, so the
                                                                        // screen never runs without an adapter.
                                                                        if (productType == ProductTypeMto.CARD) {
                                                                            statementAdapter = new CardStatementAdapter();
                                                                        } else {
                                                                            if (productType != ProductTypeMto.ACCOUNT) {
                                                                                throw new IllegalStateException(
                                                                                        "Illegal product type '" + productType + "'");
                                                                            }
                                                                            statementAdapter = new AccountStatementAdapter();
                                                                        }
                                                                        adapter = statementAdapter;
                                                                        binding.recyclerView.setAdapter(statementAdapter);

                                                                        // Nested scrolling is off and the size is not
                                                                        // treated as fixed, so the list resizes as loads
                                                                        // change its row count.
                                                                        binding.recyclerView.setNestedScrollingEnabled(false);
                                                                        binding.recyclerView.setHasFixedSize(false);

                                                                        // Decorations are drawn in the order they are added:
                                                                        // dividers for view type 2, then spacing, then
                                                                        // rounded corners with a background color for view
                                                                        // type 2.
                                                                        RecyclerView list = binding.recyclerView;
                                                                        Intrinsics.checkNotNullParameter(list, "recyclerView");
                                                                        List dividerTypes = CollectionsKt.listOf(2);
                                                                        Drawable divider = ContextCompat.getDrawable(this, 2131231278);
                                                                        // Fails early if the divider drawable cannot be
                                                                        // resolved, before ItemTypeDividerDecoration gets
                                                                        // it.
                                                                        Intrinsics.checkNotNull(divider);
                                                                        list.addItemDecoration(new ItemTypeDividerDecoration(dividerTypes, divider));

                                                                        list.addItemDecoration(new SpaceItemDecoration(
                                                                                (int) getResources().getDimension(2131166164)));
                                                                        List cornerTypes = CollectionsKt.listOf(2);
                                                                        float cornerRadius = getResources().getDimensionPixelSize(2131165336);
                                                                        Resources resources = getResources();
                                                                        int backgroundColor = ResourcesCompat.getColor(resources, 2131099688, null);
                                                                        list.addItemDecoration(new GroupedCornerDecoration(cornerTypes, cornerRadius, backgroundColor));
                                                                        // Pull-to-refresh resends the request with the
                                                                        // unchanged current criteria.
                                                                        binding.swipeRefresh.setOnRefreshListener(() -> applyCriteria(criteriaHolder));

                                                                        // Each click handler receives an int and this
                                                                        // activity; what it calls is decided inside those
                                                                        // classes.
                                                                        binding.filterIcon.setOnClickListener(new ClickHandler5(10, this));
                                                                        binding.optionsIcon.setOnClickListener(new ViewClickHandler(7, this));
                                                                        binding.filterLayout.setOnClickListener(new ClickAction4(7, this));
                                                                        binding.actionButton.setOnClickListener(new ClickAction2(9, this));
                                                                        binding.selectIcon.setOnClickListener(new ClickAction6(11, this));
                                                                        binding.header.setOnLeftButtonClickListener(new ClickHandler4(9, this));
                                                                        binding.checkModeButton.setOnClickListener(new ClickAction9(5, this));
                                                                        // Loads only on a fresh start. On recreation
                                                                        // onRestoreInstanceState calls applyCriteria itself,
                                                                        // so skipping this load avoids sending the request
                                                                        // twice.
                                                                        if (bundle == null) {
                                                                            applyCriteria(criteriaHolder);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id then holds the id of the first view that was
        // missing, and its resource name goes into the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Holder must be non-null because createCriteria is called on it. The filter label and the
     * request both come from the same holder, so the text shown matches what was asked for.
     */
    public final void applyCriteria(ProductStatementCriteriaHolder holder) {
        criteriaHolder = holder;
        binding.filterText.setText(new StatementCriteriaFormatter(this).format(holder));

        Messenger messenger = this.messenger;
        GetStatementRequest req = new GetStatementRequest(new ProductReferenceMto(productId, productType), holder.createCriteria());
        ProductStatementsActivity.StatementLoadCallback callback = new StatementLoadCallback();
        // Each call gets a new callback, and the progress panel and the swipe layout go to the
        // factory alongside it.
        messenger.sendWithDefaults(req, CallbackFactory.create(callback, this, binding.progressPanel, binding.swipeRefresh));
    }

    public final void claimSelectedTransactions() {
        // An unmodifiable view of the live selection; an empty selection returns before anything
        // is launched.
        Set checkedItems = Collections.unmodifiableSet(adapter.selectedItems);
        Intrinsics.checkNotNullExpressionValue(checkedItems, "unmodifiableSet(...)");
        if (checkedItems.isEmpty()) {
            return;
        }
        ArrayList ids = new ArrayList();
        SelectableGroupedAdapter s = adapter;
        // The rows are walked in list order and only the checked ones kept, so the ids are sent
        // in the order the statement shows them.
        for (Iterator iterator = s.getItems().iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            if (s.selectedItems.contains(item)) {
                ids.add(((StatementItemMto) item).getId());
            }
        }
        String[] transactionIds = (String[]) ids.toArray(new String[0]);
        // setMode clears the selection when the mode changes, so the ids must already be collected
        // at this point.
        setMode(ViewState.MAIN);
        Preconditions.checkNotNull(this, "Context must be not null");
        Preconditions.checkNotNull(transactionIds, "TransactionIds must be not null");
        // Starts the claim operation for the collected ids with no extra aspects.
        AspectExecuteOperationActivity.Launcher.launch(this,
                ClaimTransactionsOperation.create(new StringsMto(transactionIds)), new Aspect[0]);
    }

    /**
     * Passes the current criteria and product type to the filter screen; its answer comes back to
     * onFilterResult under code 1.
     */
    public final void openFilterScreen() {
        ActivityLauncher2 launcher = new ActivityLauncher2(
                this,
                ProductStatementFilterActivity.class);
        launcher.put(criteriaHolder);
        launcher.put(productType);
        launcher.startForResult(REQUEST_CODE_SHOW_FILTER);
    }

    /**
     * Does nothing when the adapter is already in this mode. Otherwise it changes the mode, clears
     * the selection, redraws the list and rebinds the controls that depend on the mode.
     */
    public final void setMode(ViewState mode) {
        SelectableGroupedAdapter statementAdapter = adapter;
        if (mode != statementAdapter.mode) {
            // A null mode reaches this line, since it differs from any set mode, and is rejected
            // here.
            Intrinsics.checkNotNullParameter(mode, "mode");
            if (statementAdapter.mode != mode) {
                statementAdapter.mode = mode;
                statementAdapter.selectedItems.clear();
                statementAdapter.refresh();
            }
            adapter.refresh();
            // Pull-to-refresh is off while rows are checkable, so a reload cannot replace the rows
            // being selected.
            binding.swipeRefresh.setEnabled(mode != ViewState.CHECKABLE);

            // Binds one Boolean, mode.isMain(), to four views; each converter pairs with the
            // binding added just before it.
            BindingBuilder b = new BindingBuilder<>(this);
            b.setBeanClass(Boolean.class);

            b.bindResolvers(new BeanResolver(),
                    ViewProperties.createVisibilityEvent(2131362105));
            // View 2131362105 shows only in main mode with a non-empty list; the emptiness is the
            // list's at the moment of the switch.
            b.setLastConverter(new NonEmptyFlagMapper(this.adapter.isEmpty()));
            b.bindResolvers(new BeanResolver(),
                    ViewProperties.createVisibilityEvent(2131362439));
            // The select icon and the action button take the inverse flag, so they show only
            // outside main mode.
            b.setLastConverter(new InverseFlagConverter());
            b.bindResolvers(new BeanResolver(),
                    ViewProperties.createVisibilityEvent(2131362024));
            b.setLastConverter(new InverseFlagConverter());
            b.bindResolvers(new BeanResolver(),
                    ViewProperties.createClickEventWithCount(2131362208));
            b.setLastConverter(new ClickListenerGate(new ViewClickDispatcher(8, this)));
            // Pushes the flag through all four bindings at once.
            b.createBinding().reset(mode.isMain());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after super, so the manager and its registered presenter see every permission
        // result.
        permissionDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle fails here before the base class restores state.
        Preconditions.checkNotNull(
                savedInstanceState,
                "\'savedInstanceState must not be null\'");
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the saved criteria when present and the type's defaults otherwise, then reloads.
        // For example, a filter chosen before rotation is deserialized and requested again.
        criteriaHolder = savedInstanceState.containsKey(CRITERIA_HOLDER_KEY)
                ? (ProductStatementCriteriaHolder) Serialization.deserialize(
                savedInstanceState.getByteArray(CRITERIA_HOLDER_KEY)
        ) : new ProductTypeCriteriaProvider().convert(productType);
        applyCriteria(criteriaHolder);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current criteria as bytes so onRestoreInstanceState can rebuild the same
        // filter.
        outState.putByteArray(CRITERIA_HOLDER_KEY, Serialization.serialize(criteriaHolder));
    }

}
