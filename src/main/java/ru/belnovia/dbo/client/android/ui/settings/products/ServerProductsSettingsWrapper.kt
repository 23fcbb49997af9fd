/*
 * Groups the server's product settings lists by product kind (cards, deposits, loans, accounts and
 * investments) and can report when all five are empty.
 */
package ru.belnovia.dbo.client.android.ui.settings.products

import com.welrotec.android.support.proguard.KeepClass

import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto

@KeepClass
data class ServerProductsSettingsWrapper(
    val cards: List<MyOfficeProductSettingsMto>,
    val deposits: List<MyOfficeProductSettingsMto>,
    val loans: List<MyOfficeProductSettingsMto>,
    val accounts: List<MyOfficeProductSettingsMto>,
    val investments: List<MyOfficeProductSettingsMto>,
) {

    /**
     * Returns true only when every one of the five lists has no entries.
     */
    fun isEmpty(): Boolean =
        cards.isEmpty()
                && deposits.isEmpty()
                && loans.isEmpty()
                && accounts.isEmpty()
                && investments.isEmpty()

    companion object
}
