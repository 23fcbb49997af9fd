/*
 * Hosts the payment baskets list screen: it sets the activity layout, adds a
 * PaymentBasketsFragment, and registers a back-press handler that finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.list

import android.os.Bundle

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity

import unnamed.addFragment
import unnamed.registerBackPressHandler

class PaymentBasketsActivity : SecuredNavigationActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_baskets_activity)

        // Add the fragment only on first creation. After a restore, the fragment manager recreates
        // the previous fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(PaymentBasketsFragment.newInstance())
        }
        registerBackPressHandler {
            finish()
        }
    }
}
