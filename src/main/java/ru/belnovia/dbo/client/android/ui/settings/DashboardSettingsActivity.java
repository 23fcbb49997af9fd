/*
 * Screen where the user chooses which products and widgets appear on the dashboard. onCreate binds
 * the layout, wires the refresh, save and close handlers and calls loadSettings, which fetches the
 * product list and the saved settings in one batch. LoadSettingsCallback fills both tabs, or
 * empties them on error. A save click gathers the products tab's rows and the widgets tab's items
 * into one MyOfficeSettingsMto and sends it; on success the screen sets RESULT_OK and closes. The
 * load path and the save path both write the same userSessionBundle.settings field.
 */
package ru.belnovia.dbo.client.android.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.settings.products.ServerProductsSettingsWrapper;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;
import ru.belnovia.dbo.client.protocol.myoffice.GetMyOfficeSettingsRequest;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeSettingsMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetSettingsMto;
import ru.belnovia.dbo.client.protocol.myoffice.SaveMyOfficeSettingsRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductListResponse;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

import unnamed.AppInject;
import unnamed.BatchResponseTask;
import unnamed.CallbackFactory;
import unnamed.DashboardSettingsBinding;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.MyOfficeSettingsState;
import unnamed.ProductSettingsAdapter;
import unnamed.ProductsSettingsData;
import unnamed.ProductsSettingsMapper;
import unnamed.RemoteErrorException;
import unnamed.RequestBatch;
import unnamed.RequestBuilder;
import unnamed.ResponseHolder;
import unnamed.ResponseSlot;
import unnamed.Messenger;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class DashboardSettingsActivity extends SecuredNavigationActivity {

    public static final int NO_RESULT_CODE = 0;

    @AppInject
    private AndroidApplication application;

    @TypedExtraAnnotation
    private MyOfficeSettingsState userSessionBundle;

    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * Decides whether the description panel is shown. It is applied once, in onCreate.
     */
    @Inject
    private boolean showDescription;

    /**
     * onCreate assigns this, and every callback and listener reaches the tabs, progress panel and
     * refresh layout through it, so none of them may run before onCreate sets it.
     */
    public DashboardSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root is later cast to LinearLayout and set
        // as the content view.
        View view = getLayoutInflater().inflate(2131558498, null, false);
        // Each required child is looked up in turn; the id of a missing one is reported below
        int id = 2131362116;
        SettingsDescriptionView descriptionView = (SettingsDescriptionView) ViewFinder.findViewByIdRecursive(2131362116, view);
        // Example: if the progress panel is missing, id was already moved to that panel's id
        // before the lookup, so the exception names the panel.
        if (descriptionView != null) {
            id = 2131362249;
            // The header and the tab layout are only checked for presence; neither is passed to
            // the binding.
            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                id = 2131362599;
                ProductsSettingsTab productsTab = (ProductsSettingsTab) ViewFinder.findViewByIdRecursive(2131362599, view);
                if (productsTab != null) {
                    id = 2131362601;
                    ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                    if (progressPanel != null) {
                        id = 2131362626;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                        if (refreshLayout != null) {
                            id = 2131362788;
                            if ((SimpleTabLayout) ViewFinder.findViewByIdRecursive(2131362788, view) != null) {
                                id = 2131362900;
                                WidgetsSettingsTab widgetsTab = (WidgetsSettingsTab) ViewFinder.findViewByIdRecursive(2131362900, view);
                                if (widgetsTab != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new DashboardSettingsBinding(root, descriptionView, productsTab, progressPanel, refreshLayout, widgetsTab);
                                    setContentView(root);
                                    // Injection must come before the showDescription check and the
                                    // first loadSettings call, because both read injected fields
                                    // (showDescription and application).
                                    InjectionHelper.injectInstance(this, DashboardSettingsActivity.class, this);
                                    ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(() -> loadSettings());
                                    SettingsDescriptionView description = (SettingsDescriptionView) binding.descriptionView;
                                    DescriptionCloseListener closeListener = new DescriptionCloseListener();
                                    // Guava throws a NullPointerException with this message if the
                                    // listener is null.
                                    Preconditions.checkNotNull(closeListener, "Argument 'listener' must be not null!");
                                    // This replaces the description view's default no-op listener,
                                    // so its close text now finishes the activity.
                                    description.listener = closeListener;
                                    ViewUtils.setVisibleOrGone(showDescription, (SettingsDescriptionView) binding.descriptionView);
                                    ((WidgetsSettingsTab) binding.widgetsTab).setOnSaveClickListener(new SaveClickListener());
                                    ((ProductsSettingsTab) binding.productsTab).setOnSaveClickListener(new SaveClickListener());
                                    ((WidgetsSettingsTab) binding.widgetsTab).setRefresh((SwipeRefreshLayout) binding.refreshLayout);
                                    // This is the first load; later loads come from the
                                    // swipe-to-refresh listener.
                                    loadSettings();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution reaches this line only when a lookup returned null. getResourceName turns the
        // id that was last set into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Called from onCreate and on each swipe refresh. Each call builds a new holder and a new
     * batch, so repeated refreshes never share slots.
     */
    public final void loadSettings() {
        // Products and settings are requested in one batch, each response stored in its own slot
        ResponseHolder results = new ResponseHolder();
        // Requires application to be injected already.
        RequestBuilder request = application.createRequestBuilder();
        request.add(new GetProductListRequest());
        ResponseSlot productsSlot = results.slot(GetProductListResponse.class);
        // The slot is attached through current straight after each add, so the product list
        // request is paired with its own slot before the settings request is added.
        request.current.responseSlot = productsSlot;
        request.add(new GetMyOfficeSettingsRequest());
        ResponseSlot settingsSlot = results.slot(MyOfficeSettingsMto.class);
        request.current.responseSlot = settingsSlot;
        RequestBatch batch = request.build();
        // LoadSettingsCallback casts owner to this activity and data to the ResponseHolder, so the
        // task and the factory must deliver exactly those objects.
        batch.submit(new BatchResponseTask<>(batch, results,
                CallbackFactory.create(new LoadSettingsCallback(), this,
                        (ProgressPanel) binding.progressPanel, (SwipeRefreshLayout) binding.refreshLayout)));
    }

    /**
     * The class is static and receives the activity as owner on each call, so it keeps no
     * reference to the activity itself.
     */
    public static final class LoadSettingsCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object owner, Object data) {
            DashboardSettingsActivity activity = (DashboardSettingsActivity) owner;
            ResponseHolder results = (ResponseHolder) data;
            // getProducts returns an array, and Arrays.asList wraps it in a fixed-size list; a
            // null array throws here.
            List<ProductMto> productMtoList = Arrays.asList(((GetProductListResponse) results.slot(GetProductListResponse.class).getValue()).getProducts());
            MyOfficeSettingsMto myOfficeSettings = (MyOfficeSettingsMto) results.slot(MyOfficeSettingsMto.class).getValue();
            // The server copy is cached in userSessionBundle before the tabs are filled, so the
            // bundle holds it even if the user leaves without saving.
            cacheSettings(activity, myOfficeSettings);
            ((ProductsSettingsTab) activity.binding.productsTab).updateProducts(productMtoList, new ServerProductsSettingsWrapper(
                    Arrays.asList(myOfficeSettings.getCards()),
                    Arrays.asList(myOfficeSettings.getDeposits()),
                    Arrays.asList(myOfficeSettings.getLoans()),
                    Arrays.asList(myOfficeSettings.getAccounts()),
                    Arrays.asList(myOfficeSettings.getInvestments())
            ),true);
            ((WidgetsSettingsTab) activity.binding.widgetsTab).setWidgets(myOfficeSettings.getWidgets(), true);
        }

        /**
         * On any failure both tabs receive empty data with the received flag false. In the
         * products tab this hides the list and the save button and sets the load-error text.
         */
        @Override
        public final void onError(Object owner, Object data, Throwable throwable) {
            DashboardSettingsActivity activity = (DashboardSettingsActivity) owner;
            if (throwable instanceof RemoteErrorException) {
                RemoteErrorException remoteException = (RemoteErrorException) throwable;
            }

            ((WidgetsSettingsTab) activity.binding.widgetsTab).setWidgets(new MyOfficeWidgetSettingsMto[]{}, false);
            ((ProductsSettingsTab) activity.binding.productsTab).updateProducts(new ArrayList<>(),
                    new ServerProductsSettingsWrapper(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList()), false);
        }
    }

    /**
     * onSaveSuccess writes the same field: this load path stores the server copy, and the save
     * path stores what was sent.
     */
    public static void cacheSettings(DashboardSettingsActivity activity, MyOfficeSettingsMto myOfficeSettings) {
        activity.userSessionBundle.settings = myOfficeSettings;
    }

    /**
     * This is an inner class so it can reach the activity's binding. Both tabs' save buttons use
     * it, so either button saves products and widgets together.
     */
    public final class SaveClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            DashboardSettingsActivity activity = DashboardSettingsActivity.this;
            ProductsSettingsTab productsTab = (ProductsSettingsTab) activity.binding.productsTab;
            ProductsSettingsMapper productsMapper = productsTab.productsMapper;
            ProductSettingsAdapter adapter = productsTab.adapter;
            ArrayList<ProductsSettingsData> items = new ArrayList<>();
            // Rows are read in adapter index order, so the saved product order follows the
            // adapter.
            int count = adapter.itemCount();
            for (int i = 0; i < count; i++) {
                items.add(adapter.itemAt(i).getData());
            }
            // The mapper was built from the last loaded product list, and it turns the rows back
            // into separate lists per product category.
            ServerProductsSettingsWrapper wrapper = productsMapper.toSettingsWrapper(items);
            // Each category list is copied into a typed array for the transfer object. The widgets
            // come directly from the widgets tab adapter's items.
            saveSettings(activity, new MyOfficeSettingsMto(
                    wrapper.getCards().toArray(new MyOfficeProductSettingsMto[]{}),
                    wrapper.getLoans().toArray(new MyOfficeProductSettingsMto[]{}),
                    wrapper.getDeposits().toArray(new MyOfficeProductSettingsMto[]{}),
                    wrapper.getAccounts().toArray(new MyOfficeProductSettingsMto[]{}),
                    wrapper.getInvestments().toArray(new MyOfficeProductSettingsMto[]{}),
                    (MyOfficeWidgetSettingsMto[]) ((WidgetsSettingsTab) activity.binding.widgetsTab).widgetsAdapter.items
                            .toArray(new MyOfficeWidgetSettingsMto[]{})
            ));
        }
    }

    public static void saveSettings(DashboardSettingsActivity activity, MyOfficeSettingsMto settings) {
        // The save shows only the progress panel, not the refresh layout. SaveSettingsCallback
        // keeps the sent settings so they can be stored once the send succeeds.
        activity.messenger.sendWithDefaults(new SaveMyOfficeSettingsRequest(settings),
                CallbackFactory.create(new SaveSettingsCallback(settings), activity, (ProgressPanel) activity.binding.progressPanel));
    }

    public static final class SaveSettingsCallback extends AbstractWeakSendListener {
        public final MyOfficeSettingsMto settings;

        public SaveSettingsCallback(MyOfficeSettingsMto settings) {
            this.settings = settings;
        }

        @Override
        public final void onSuccess(Object owner, Object data) {
            DashboardSettingsActivity activity = (DashboardSettingsActivity) owner;
            onSaveSuccess(activity, settings);
        }
    }

    public static void onSaveSuccess(DashboardSettingsActivity activity, MyOfficeSettingsMto settings) {
        activity.userSessionBundle.settings = settings;
        // RESULT_OK is set before finish, so the activity that started this screen receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public final class DescriptionCloseListener implements SettingsDescriptionView.Listener {
        @Override
        public final void onClose() {
            // Closing the description finishes the whole screen rather than only hiding the panel.
            finish();
        }
    }
}
