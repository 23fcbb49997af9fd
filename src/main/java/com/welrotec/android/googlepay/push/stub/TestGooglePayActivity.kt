/*
 * Stub screen that shows a title from its launch intent and reports a result back. Starter.start
 * packs the title and the StartParams entries into one Intent and launches it for a result.
 * Success returns RESULT_OK with every launch extra copied, while cancel and back return
 * defaultResultCode with no data.
 */
package com.welrotec.android.googlepay.push.stub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import ru.belnovia.dbo.client.android.R
import unnamed.Entity
import unnamed.StartParams

class TestGooglePayActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_google_pay_activity)

        // A launch without the title extra fails here with IllegalStateException, so every
        // launcher must set it.
        title = intent.getStringExtra(TITLE_BUNDLE_KEY) ?: error("Title must be configured")
        // Nullable lookup: a layout without this id just skips the label.
        findViewById<TextView?>(R.id.title)?.text = title

        findViewById<View>(R.id.success)!!.setOnClickListener {
            setResult(
                RESULT_OK, Intent().apply {
                    // Inside apply, intent still means the activity's launch intent, so the caller
                    // gets back everything it sent.
                    intent.extras?.let { putExtras(it) }
                }
            )
            finish()
        }

        findViewById<View>(R.id.cancel)!!.setOnClickListener {
            setResult(defaultResultCode)
            finish()
        }
    }

    override fun onBackPressed() {
        setResult(defaultResultCode)
        finish()
    }

    private lateinit var title: String

    class Starter {
        companion object {
            fun start(
                    context: Entity,
                    cardText: String,
                    params: StartParams,
                    requestCode: Int) {

                context.startActivityForResult2(
                    Intent(context.context, TestGooglePayActivity::class.java)
                        .putExtra(TITLE_BUNDLE_KEY, cardText)
                        .putExtras(Bundle().apply {
                            params.entriesByKey.forEach { (key, value) -> putString(key, value) }
                            // These entries are added after the title, so a params key equal to
                            // TITLE_BUNDLE_KEY would replace the title.
                            params.entriesByName.forEach { (key, value) -> putSerializable(key, value) }
                        }),
                    requestCode,
                )
            }
        }
    }

    companion object {
        const val defaultResultCode: Int = RESULT_CANCELED

        private const val TITLE_BUNDLE_KEY = ".TITLE_BUNDLE_KEY"
    }
}
