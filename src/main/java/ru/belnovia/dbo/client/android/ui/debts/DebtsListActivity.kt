/*
 * Hosts the debts list fragment and finishes the activity on back press.
 */
package ru.belnovia.dbo.client.android.ui.debts

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.registerBackPressHandler
import unnamed.showFragment

class DebtsListActivity : SecuredNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debts_list_activity)

        // On recreation the fragment manager restores the existing fragment, so a new one is
        // created only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(DebtsListFragment())
        }

        registerBackPressHandler {
            finish()
        }
    }
}
