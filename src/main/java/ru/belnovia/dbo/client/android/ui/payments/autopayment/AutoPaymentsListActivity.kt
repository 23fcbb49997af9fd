/*
 * Hosts the auto-payments list fragment in a single-fragment layout, and makes back press finish
 * the screen instead of popping fragments.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.registerBackPressHandler
import unnamed.showFragment

class AutoPaymentsListActivity :
    SecuredNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_fragment)
        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(AutoPaymentsListFragment())
        }
        registerBackPressHandler {
            finish()
        }
    }
}
