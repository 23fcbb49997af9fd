/*
 * Holds the data for one cashback menu entry: an icon drawable resource, a title, an optional
 * description, an optional action and a title for that action.
 */
package ru.belnovia.dbo.client.android.ui.cashback.menu

import androidx.annotation.DrawableRes
import com.welrotec.android.support.proguard.KeepClass
import unnamed.Action

@KeepClass
data class CashbackMenuItem(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String?,
    val action: Action?,
    val actionTitle: String
)
