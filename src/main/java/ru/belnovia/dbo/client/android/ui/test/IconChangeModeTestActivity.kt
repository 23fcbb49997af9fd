/*
 * Hosts ChangeIconModeTestFragment in a plain fragment container, and finishes when back is
 * pressed.
 */
package ru.belnovia.dbo.client.android.ui.test

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ru.belnovia.dbo.client.android.R

import unnamed.addFragment
import unnamed.registerBackPressHandler

class IconChangeModeTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // Adds the fragment only on a first start, because after a recreation the fragment manager
        // restores it itself.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(ChangeIconModeTestFragment.instance())
        }
        registerBackPressHandler {
            finish()
        }
    }
}
