/*
 * Hosts ThemeFragment in a secured screen. The fragment is added only on a fresh start, because
 * after recreation the fragment manager restores it, and back press finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.profile

import android.os.Bundle
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.registerBackPressHandler
import unnamed.addFragment

class ChangeThemeActivity : SecuredNavigationActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131558439)

        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(ThemeFragment(), null)
        }

        registerBackPressHandler {
            finish()
        }
    }
}
