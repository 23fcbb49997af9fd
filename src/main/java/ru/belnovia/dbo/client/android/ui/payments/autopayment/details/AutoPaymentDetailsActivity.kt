/*
 * Shows the auto payment details screen. Once injection has set autoPaymentId, it places
 * AutoPaymentDetailsFragment with that id under the AUTO_PAYMENT_ID argument, and it finishes when
 * back is pressed.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment.details

import android.os.Bundle
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.ArgumentsBuilder
import unnamed.registerBackPressHandler
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.showFragment

class AutoPaymentDetailsActivity : SecuredNavigationActivity() {

    companion object {
        const val R = 0
    }

    @Inject
    private lateinit var autoPaymentId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Injection has to come before the fragment is built, because autoPaymentId is lateinit
        // and reading it unset throws.
        InjectionHelper.injectInstance(this, AutoPaymentDetailsActivity::class.java, this)

        // On recreation the fragment manager restores its fragments itself, so the fragment is
        // added only on the first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(
                AutoPaymentDetailsFragment(),
                ArgumentsBuilder().put("AUTO_PAYMENT_ID", autoPaymentId).build()
            )
        }

        registerBackPressHandler { finish() }
    }
}
