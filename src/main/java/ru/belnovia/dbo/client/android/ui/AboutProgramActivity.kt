/*
 * Hosts the about-program screen: it sets the container layout, adds an AboutProgramFragment and
 * closes the activity on back press.
 */
package ru.belnovia.dbo.client.android.ui

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity
import unnamed.registerBackPressHandler
import unnamed.showFragment

class AboutProgramActivity : ConfigurationFragmentActivity() {

	companion object {

		const val screenCode = 0
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.fragment_container)

		// Restored instances skip this, because the fragment manager already brings back the
		// fragment it held.
		if (savedInstanceState == null) {
			val fragment = AboutProgramFragment()
			supportFragmentManager.showFragment(fragment)
		}

		registerBackPressHandler {
			finish()
		}
	}
}
