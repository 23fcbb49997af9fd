/*
 * A root secured screen that hosts ProfileFragment. The fragment is added only when
 * savedInstanceState is null, so a restored fragment is not added twice, and back press simply
 * finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.profile

import android.os.Bundle
import ru.belnovia.dbo.client.android.navigation.RootSecuredActivity
import unnamed.registerBackPressHandler
import unnamed.addFragment

class ProfileActivity : RootSecuredActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131558439)

        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(ProfileFragment(), null)
        }

        registerBackPressHandler {
            finish()
        }
    }
}
