/*
 * Holds one product entry for the product settings screen, with a mutable visibility flag that can
 * be toggled in place.
 */
package ru.belnovia.dbo.client.android.ui.settings.products

import com.welrotec.android.support.proguard.KeepClass

import unnamed.WidgetType

@KeepClass
data class DashboardProductSettingItem(
    val id: String,
    val name: String,
    val type: WidgetType,
    val number: String,
    var isVisible: Boolean
)
