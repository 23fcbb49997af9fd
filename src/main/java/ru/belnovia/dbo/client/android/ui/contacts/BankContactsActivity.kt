/*
 * Screen that hosts BankContactsFragment in the shared single-fragment layout and closes itself on
 * back press.
 */
package ru.belnovia.dbo.client.android.ui.contacts

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity
import unnamed.addFragment
import unnamed.registerBackPressHandler

class BankContactsActivity : ConfigurationFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(BankContactsFragment())
        }
        registerBackPressHandler { finish() }
    }
}
