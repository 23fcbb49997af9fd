/*
 * Hosts TemplatesFragment and finishes on back press. The fragment is added only when
 * savedInstanceState is null, because after recreation the fragment manager restores the existing
 * one.
 */
package ru.belnovia.dbo.client.android.ui.payments.templates

import android.os.Bundle

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity

import unnamed.registerBackPressHandler
import unnamed.addFragment

class TemplatesActivity : SecuredNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(TemplatesFragment())
        }
        registerBackPressHandler { finish() }
    }
}
