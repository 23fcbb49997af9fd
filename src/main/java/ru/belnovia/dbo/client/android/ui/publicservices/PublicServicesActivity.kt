/*
 * Hosts PublicServicesFragment in a single-fragment layout, and a back press closes the activity.
 */
package ru.belnovia.dbo.client.android.ui.publicservices

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity
import unnamed.addFragment
import unnamed.registerBackPressHandler

class PublicServicesActivity : ConfigurationFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(PublicServicesFragment(), null)
        }
        registerBackPressHandler { finish() }

    }


    companion object {
        const val REQUEST_CODE = 0
    }
}
