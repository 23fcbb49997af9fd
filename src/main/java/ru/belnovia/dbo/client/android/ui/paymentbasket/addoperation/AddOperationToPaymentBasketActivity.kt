/*
 * Hosts the screen for adding operations to a payment basket. The activity takes its basket id
 * from injection, inflates its layout and, only on a fresh start, adds a
 * PaymentBasketAddOperationFragment with that id in its arguments. A back press simply finishes
 * the activity.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation

import android.os.Bundle

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity

import unnamed.Inject
import unnamed.addFragment
import unnamed.InjectionHelper
import unnamed.registerBackPressHandler

class AddOperationToPaymentBasketActivity : SecuredNavigationActivity() {

    @Inject private lateinit var paymentBasketId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before paymentBasketId is read below, because reading an uninitialized lateinit
        // field throws.
        InjectionHelper.injectInstance(this, AddOperationToPaymentBasketActivity::class.java, this)
        setContentView(R.layout.paymentbaskets_add_operation_activity)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        savedInstanceState ?: run {
            Bundle().also {
                it.putString(PaymentBasketAddOperationFragment.BASKET_ID, paymentBasketId)
                supportFragmentManager.addFragment(PaymentBasketAddOperationFragment(), it)
            }
        }

        registerBackPressHandler {
            finish()
        }
    }
}
