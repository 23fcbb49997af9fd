/*
 * Hosts the discounts list screen in a single-container activity and closes the activity on back
 * press.
 */
package ru.belnovia.dbo.client.android.ui.discounts

import android.os.Bundle

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.RootActivity

import unnamed.registerBackPressHandler
import unnamed.addFragment

class DiscountsActivity : RootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_layout_white_bg)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            with(supportFragmentManager) { addFragment(DiscountsFragment.getInstance()) }
        }

        registerBackPressHandler { finish() }
    }
}
