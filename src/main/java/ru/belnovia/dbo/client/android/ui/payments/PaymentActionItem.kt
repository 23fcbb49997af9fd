/*
 * Pairs integer icon and title values with an Action2 for one payment action entry.
 */
package ru.belnovia.dbo.client.android.ui.payments

import com.welrotec.android.support.proguard.KeepClassFields
import unnamed.Action2

@KeepClassFields
data class PaymentActionItem(
    val icon: Int,
    val title: Int,
    val action: Action2
)
