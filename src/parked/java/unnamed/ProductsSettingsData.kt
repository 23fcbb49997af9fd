package unnamed

import ru.belnovia.dbo.client.android.ui.settings.products.DashboardProductSettingItem

/**
 * One group of the dashboard settings: its product type and its products in the order shown.
 */
data class ProductsSettingsData(val productType: WidgetType, val items: List<DashboardProductSettingItem>)
