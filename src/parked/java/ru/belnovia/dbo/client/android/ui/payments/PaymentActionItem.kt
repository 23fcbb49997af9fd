package ru.belnovia.dbo.client.android.ui.payments

import com.welrotec.android.support.proguard.KeepClassFields
import unnamed.PaymentAction

/**
 * Fields are kept by name for reflection even though all three are private and unread here.
 */
@KeepClassFields
data class PaymentActionItem(
    private val icon: Int,
    private val title: Int,
    private val action: PaymentAction
)
