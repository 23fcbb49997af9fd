/*
 * Hosts ProfileExtraInfoFragment in a plain fragment container and closes itself when back is
 * pressed.
 */
package ru.belnovia.dbo.client.android.ui.profile.extrainfo

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.registerBackPressHandler
import unnamed.showFragment

class ProfileExtraInfoActivity: SecuredNavigationActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_simple_fragment_host)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(ProfileExtraInfoFragment())
        }
        // Back press finishes the activity directly instead of popping fragments.
        registerBackPressHandler {
            finish()
        }
    }
}
