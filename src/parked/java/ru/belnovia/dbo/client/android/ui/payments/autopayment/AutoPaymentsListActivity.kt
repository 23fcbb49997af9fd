package ru.belnovia.dbo.client.android.ui.payments.autopayment

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.handleBackPress
import unnamed.replaceFragment

class AutoPaymentsListActivity :
    SecuredNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_fragment)
        // Only on first creation, so a restored fragment is not replaced by a new empty one.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(AutoPaymentsListFragment())
        }
        // Back press closes the whole activity rather than popping fragments.
        handleBackPress(this) {
            finish()
        }
    }
}
