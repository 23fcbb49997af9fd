/*
 * A LinearLayout that inflates its advertising layout into itself and lets a caller attach a close
 * action to the layout's button.
 */
package ru.belnovia.dbo.client.android.ui.advertisement.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.LayoutAdvertisingBinding

class AdvertisingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

	companion object {
		const val defaultCode=0
	}

	val binding: LayoutAdvertisingBinding

	init {
		// the inflated layout is attached to this view
		binding = LayoutAdvertisingBinding.inflate(LayoutInflater.from(context), this, true)
	}

	/**
	 * Each call replaces the button's previous click listener, so only the latest action runs.
	 */
	fun setCloseAction(action: () -> Unit) {
		binding.button.setOnClickListener {
			action()
		}
	}
}
