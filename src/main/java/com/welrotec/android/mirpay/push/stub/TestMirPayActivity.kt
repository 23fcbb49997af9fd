/*
 * Stub screen with three buttons that shows a title from its launch intent and finishes with a
 * result. Success returns RESULT_OK with the launch extras, and the error button returns
 * RESULT_CANCELED.
 */
package com.welrotec.android.mirpay.push.stub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import ru.belnovia.dbo.client.android.R

class TestMirPayActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_mir_pay_activity)

        // A missing title extra throws IllegalStateException at startup.
        title = intent.getStringExtra(TITLE_BUNDLE_KEY) ?: error("Title must be configured")
        findViewById<TextView?>(R.id.title)?.text = title

        // Success returns RESULT_OK with the launch extras, so the caller gets its card back.
        findViewById<View>(R.id.success)!!.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtras(intent))

            finish()
        }


        findViewById<View>(R.id.cancel)!!.setOnClickListener {
            val resultCode = RESULT_OK
            val intent = null

            setResult(resultCode, intent)
            finish()
        }

        findViewById<View>(R.id.error)!!.setOnClickListener {
            // An empty but non-null Intent goes back, so the caller receives data with no extras.
            setResult(RESULT_CANCELED, Intent())

            finish()
        }

    }

    override fun onBackPressed() {
        val resultCode = RESULT_OK
        val intent = null

        setResult(resultCode, intent)
        finish()
    }

    private lateinit var title: String

    companion object {
        const val defaultResultCode: Int = RESULT_CANCELED

        /**
         * This key is private, so a launcher must use the same literal key for the title.
         */
        private const val TITLE_BUNDLE_KEY = ".TITLE_BUNDLE_KEY"
    }

}
