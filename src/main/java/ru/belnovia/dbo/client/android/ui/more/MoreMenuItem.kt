/*
 * Bundles a drawable resource, a string resource and an Action into one value-compared entry for
 * the More menu.
 */
package ru.belnovia.dbo.client.android.ui.more

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welrotec.android.support.proguard.KeepClassFields
import unnamed.Action

@KeepClassFields
data class MoreMenuItem(
    @DrawableRes val imageResource: Int,
    @StringRes val titleResource: Int,
    val action: Action
)
