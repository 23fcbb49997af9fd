/*
 * Shows a dashboard whose widget list is built from office settings fetched from the server.
 * onViewCreated creates the presenters and calls requestSettings. The settings loader is given
 * saveOfficeSettings and onSettingsError as its handlers, and both end in rebuildWidgets.
 * rebuildWidgets either opens the dashboard settings screen (on the initial run) or recreates the
 * widgets and sends the product, order, totals and loyalty requests. Results from the settings
 * screen come back through the activity result registry and trigger another rebuild. onDestroyView
 * nulls the presenters, so later requests are skipped.
 */
package unnamed

import com.elvonix.messenger.weak.AbstractWeakSendListener

import com.google.common.base.Preconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.ArrayList
import java.util.LinkedHashMap
import ru.belnovia.dbo.client.android.AndroidApplication
import ru.belnovia.dbo.client.android.databinding.DashboardFragmentBinding
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerWidget
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.android.ui.settings.DashboardSettingsActivity
import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramRequest
import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramResponse
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto
import ru.belnovia.dbo.client.protocol.advertising.GetAdvertisingMessageListRequest
import ru.belnovia.dbo.client.protocol.advertising.GetAdvertisingMessageListResponse
import ru.belnovia.dbo.client.protocol.myoffice.GetMyOfficeSettingsRequest
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeSettingsMto
import ru.belnovia.dbo.client.protocol.payment.PayByBarcodeOperation
import ru.belnovia.dbo.client.protocol.product.GetProductListRequest
import ru.belnovia.dbo.client.protocol.product.GetProductOrderListRequest
import ru.belnovia.dbo.client.protocol.product.GetProductTotalsRequest
import ru.belnovia.dbo.client.protocol.product.ProductTotalsMto

class DashboardFragment : Screen() {

    @AppInject
    private lateinit var application: AndroidApplication
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger
    @TypedExtraAnnotation
    private lateinit var advertisementService: AdvertisementService
    @ActivityResultInject
    private lateinit var activityResultRegistry: ActivityResultRegistry
    /**
     * Shared between saveOfficeSettings and rebuildWidgets: it holds the last loaded settings and
     * the initial and checkInitial flags that choose between the two rebuild branches.
     */
    @TypedExtraAnnotation
    private lateinit var userSessionBundle: MyOfficeSettingsState

    /**
     * Current widget instances, kept in the same order they were added to binding.widgets; cleared
     * on every rebuild and in onDestroyView.
     */
    val widgets = ArrayList<Refreshable>()
    /**
     * Selected tab per widget class, kept across rebuilds; keyed by class, so two widgets of one
     * class share an entry, and it is not cleared in onDestroyView.
     */
    val widgetTabs = LinkedHashMap<Class<*>, Int>()

    val binding: DashboardFragmentBinding by viewBinding {
        DashboardFragmentBinding.inflate(layoutInflater)
    }

    lateinit var widgetsController: LaunchScannerAction
    lateinit var permissionRegistry: PermissionManager

    /**
     * Nullable so onDestroyView can drop them; requestSettings and rebuildWidgets send no request
     * for a presenter that is null.
     */
    var productsPresenter: ProductListPresenter? = null
    var totalsPresenter: ProductTotalsLoader? = null
    var settingsPresenter: MyOfficeSettingsLoader? = null
    var ordersPresenter: OrdersPresenter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The registry routes request codes 1 and 2 to the annotated handlers further down.
        activityResultRegistry.dispatchResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        InjectionHelper.injectInstance(this, DashboardFragment::class.java, view)
        return binding.root
    }

    override fun onDestroyView() {
        widgets.clear()
        ordersPresenter = null
        productsPresenter = null
        settingsPresenter = null
        totalsPresenter = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Delegated to the same permission manager that rebuildWidgets hands to ContextAware
        // widgets.
        permissionRegistry.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InjectionHelper.injectInstance(this, DashboardFragment::class.java, this)
        binding.title.setActions(binding.menu)
        binding.menu.setOnClickListener(ClickAction4(2, this))
        permissionRegistry = PermissionManager(BindingHolder(this))
        // Scan results from this action reach BarcodeListener, which starts a pay-by-barcode
        // operation.
        widgetsController = LaunchScannerAction(
                childFragmentManager,
                BarcodeListener(requireContext()),
                DashboardFragment::class.java.name
        )
        // The presenters share the same progress view and refresh layout, which they also receive
        // through CallbackFactory.create when their requests are sent.
        productsPresenter = ProductListPresenter(
                messenger,
                binding.progress,
                binding.refresh
        )
        settingsPresenter = MyOfficeSettingsLoader(
                binding.progress,
                binding.refresh,
                this::saveOfficeSettings,
                this::onSettingsError
        )
        ordersPresenter = OrdersPresenter(
                binding.progress,
                binding.refresh,
                binding.ordersAction
        )
        totalsPresenter = ProductTotalsLoader(
                binding.progress,
                binding.refresh
        )
        // Pull-to-refresh restarts the whole chain: settings first, then the rebuild that reloads
        // everything else.
        binding.refresh.setOnRefreshListener { requestSettings() }
        binding.dashboardSettings.setOnClickListener { openDashboardSettings(false) }
        binding.ordersAction.setOnClickListener(ClickHandler4(4, this))
        // The report sheet opens only when ProductsActionHandler.isAvailable passes; otherwise the
        // click does nothing.
        binding.supportService.setOnClickListener {
            val handler = ProductsActionHandler()
            if (handler.isAvailable()) {
                handler.execute()
            }
        }
        requestSettings()
    }

    private fun saveOfficeSettings(settings: MyOfficeSettingsMto) {
        userSessionBundle.settings = settings
        // checkInitial lets isInitial be copied only once; for example, a first load with
        // isInitial true sets initial true and checkInitial false, and later loads never touch
        // initial again.
        if (userSessionBundle.checkInitial) {
            userSessionBundle.initial = settings.isInitial
            userSessionBundle.checkInitial = false
        }
        rebuildWidgets()
    }

    /**
     * On error the widgets are rebuilt from whatever settings the session bundle already holds.
     */
    private fun onSettingsError() {
        rebuildWidgets()
    }

    // Invoked through the activity result registry, found by annotation
    @OnActivityResult(DASHBOARD_SETTINGS_ORDERS)
    private fun onDashboardSettingsOrdersResult() {
        rebuildWidgets()
    }

    // Invoked through the activity result registry, found by annotation
    @OnActivityResult(resultCode = -1, value = DASHBOARD_SETTINGS)
    private fun onDashboardSettingsResult() {
        rebuildWidgets()
    }

    private fun openDashboardSettings(showOrders: Boolean) {
        // true gives request code 2 (DASHBOARD_SETTINGS_ORDERS) and false gives 1; the flag is
        // also passed to the activity as an extra.
        val requestCode = getOpenCode(showOrders)
        val launcher = Encoder(this)
        val starter = ActivityLauncher2(launcher, DashboardSettingsActivity::class.java)
        starter.put(showOrders)
        starter.startForResult(requestCode)
    }

    private fun requestSettings() {
        val presenter = settingsPresenter
        if (presenter != null) {
            messenger.sendWithDefaults(
                    GetMyOfficeSettingsRequest(),
                    CallbackFactory.create(presenter.SettingsRequestCallback(), presenter, presenter.progressPanel, presenter.refreshLayout)
            )
        }
        // The indicator is turned off right after sending; the request itself only receives the
        // refresh layout through the callback.
        binding.refresh.isRefreshing = false
    }

    private fun getOpenCode(showOrders: Boolean): Int {
        return if (showOrders) {
            DASHBOARD_SETTINGS_ORDERS
        } else {
            DASHBOARD_SETTINGS
        }
    }

    private fun rebuildWidgets() {
        // On the initial run no widgets are built; the else branch opens settings instead.
        if (!userSessionBundle.initial) {
            // Tabs must be saved before widgets.clear below discards the instances.
            for (widget in widgets) {
                if (widget is TabbedRefreshable) {
                    widgetTabs[widget.javaClass] = widget.currentTab
                }
            }
            // An advertising request goes out on every rebuild, so each settings reload can show
            // the sheet again.
            advertisementService.requestAdvertisingMessages(
                    AdvertisingPlaceMto.login,
                    CallbackFactory.create(AdvertisingMessageCallback(), this)
            )
            widgets.clear()
            binding.widgets.removeAllViews()
            // A new registry per rebuild; its productsWidgetsRegistry is handed to the products
            // presenter below.
            val widgetRegistry = WidgetRegistry(requireActivity())

            for (widgetSettings in userSessionBundle.settings.widgets) {
                if (widgetSettings.isVisible) {
                    val widget = widgetRegistry.createWidget(widgetSettings.widgetType)
                    // ContextAware widgets get the permission manager so they can route permission
                    // requests through this fragment.
                    if (widget is ContextAware) {
                        (widget as ContextAware).setContext(permissionRegistry)
                    }
                    if (widget is PersonalManagerWidget) {
                        widget.setSupportFragmentManager(childFragmentManager)
                    }
                    widgets.add(widget!!)
                    binding.widgets.addView(widget as View)
                }
            }

            val settings = userSessionBundle.settings
            val presenter = productsPresenter
            if (presenter != null) {
                // The settings arrays are copied into lists for the products presenter.
                presenter.settings = DashboardProductsSettings(
                        settings.cards.toList(),
                        settings.deposits.toList(),
                        settings.loans.toList(),
                        settings.accounts.toList(),
                        settings.investments.toList()
                )
            }
            productsPresenter?.widgets = widgetRegistry.productsWidgetsRegistry
            for (widget in widgets) {
                if (widget is SwipeRefreshAware) {
                    widget.setRefresh(binding.refresh)
                }
            }
            for (widget in widgets) {
                // Each widget is refreshed before the product list request is sent.
                widget.refresh()
            }
            val products = productsPresenter
            if (products != null) {
                products.messenger.sendWithDefaults(
                        GetProductListRequest(),
                        CallbackFactory.create(ProductListPresenter.ProductListCallback(), products, products.progressPanel, products.refreshLayout)
                )
            }
            // Tabs are restored after the refresh; a class with no saved entry gets tab 0.
            for (widget in widgets) {
                if (widget is TabbedRefreshable) {
                    widget.currentTab = widgetTabs[widget.javaClass] ?: 0
                }
            }
            val orders = ordersPresenter
            if (orders != null) {
                messenger.sendWithDefaults(
                        GetProductOrderListRequest(),
                        CallbackFactory.create(OrdersPresenter.OrdersCallback(), orders, orders.progress, orders.refresh)
                )
            }
            val totals = totalsPresenter
            if (totals != null) {
                // Totals and loyalty program are requested together in one batch
                val batch = application.createRequestBuilder()
                val resultParser = ResponseHolder()
                batch.add(GetProductTotalsRequest())
                // current is the request just added, so each slot must be set right after its own
                // add call.
                batch.current.responseSlot = resultParser.slot(ProductTotalsMto::class.java)
                batch.add(GetLoyaltyProgramRequest())
                batch.current.responseSlot = resultParser.slot(GetLoyaltyProgramResponse::class.java)
                val request = batch.build()
                val callback = CallbackFactory.create(ProductTotalsLoader.LoadCallback(), totals, totals.progressPanel, totals.refreshLayout)
                // The task receives the built request and the holder, so it can read both typed
                // responses from their slots into the totals callback.
                request.submit(BatchResponseTask(request, resultParser, callback))
            }
        } else {
            // Opens settings with request code 2, whose handler has no result code set, unlike the
            // code 1 handler, which lists -1 (Activity.RESULT_OK). Resetting initial makes the
            // rebuild that follows the result take the widget branch.
            openDashboardSettings(true)
            userSessionBundle.initial = false
        }
    }

    class BarcodeListener(private val context: Context) : BarcodeResultListener {
        override fun onScanError(message: String?) {
            AlertDialogHelper.showMessage(context, message)
        }

        override fun onBarcodeScanned(barcode: String) {
            // Both checks throw NullPointerException with the given message on null before the
            // operation activity is launched.
            Preconditions.checkNotNull(context, "Context must be not null")
            Preconditions.checkNotNull(barcode, "Barcode must be not null")
            // Starts the pay-by-barcode operation for the scanned string with an empty aspect
            // array.
            AspectExecuteOperationActivity.Launcher().launch(
                    context,
                    PayByBarcodeOperation.create(barcode),
                    arrayOf<Aspect>()
            )
        }
    }

    inner class ProductsActionHandler : Action2 {
        override fun isAvailable(): Boolean {
            // Both must hold: settings loaded and the products presenter reporting loading; a null
            // presenter counts as false.
            return settingsPresenter?.loaded == true && productsPresenter?.loading == true
        }

        override fun execute() {
            // Either value is null when the totals presenter is gone, and may be null if its batch
            // has not completed.
            val sheet = ProductReportSheet.newInstance(
                    totalsPresenter?.productTotals,
                    totalsPresenter?.loyaltyProgram
            )
            sheet.show(childFragmentManager, ProductReportSheet::class.java.name)
        }
    }

    /**
     * Receives the fragment as a parameter rather than holding it as a field.
     */
    class AdvertisingMessageCallback : AbstractWeakSendListener<DashboardFragment, GetAdvertisingMessageListRequest, GetAdvertisingMessageListResponse>() {
        public override fun onSuccess(fragment: DashboardFragment, response: GetAdvertisingMessageListResponse) {
            val messages = response.advertisingMessageList.asList()
            // Only the first message is shown, and only while the fragment is resumed; an empty
            // list or a paused fragment shows nothing.
            if (messages.isNotEmpty() && fragment.isResumed) {
                val sheet = AdvertisingSheet.newInstance(
                        messages[0],
                        AdvertisingPlaceMto.login
                )
                sheet.show(fragment.childFragmentManager, AdvertisingSheet::class.java.name)
            }
        }
    }

    companion object {
        /**
         * Request codes for the settings activity; 2 also asks it to show orders.
         */
        private const val DASHBOARD_SETTINGS = 1
        private const val DASHBOARD_SETTINGS_ORDERS = 2
    }
}
