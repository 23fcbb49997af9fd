/*
 * Shows the notifications list in the shared single-fragment layout. The fragment is added only on
 * first creation, so a restored one is not duplicated, and a back press finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.notifications

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.registerBackPressHandler
import unnamed.showFragment

class NotificationsListActivity : SecuredNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(NotificationsListFragment())
        }
        registerBackPressHandler { finish() }
    }
}
