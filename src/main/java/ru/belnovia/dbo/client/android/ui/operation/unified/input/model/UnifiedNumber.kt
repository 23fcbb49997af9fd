/*
 * Immutable data holder pairing a string value with its description, an optional Bitmap icon that
 * defaults to null, and a RecipientKind type.
 */
package ru.belnovia.dbo.client.android.ui.operation.unified.input.model

import android.graphics.Bitmap

import com.welrotec.android.support.proguard.KeepClass

import unnamed.RecipientKind

@KeepClass
data class UnifiedNumber(val value: String,
                         val description: String,
                         val icon: Bitmap? = null,
                         val type: RecipientKind)
