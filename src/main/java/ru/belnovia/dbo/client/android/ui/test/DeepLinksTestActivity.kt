/*
 * Test activity that lists tappable deeplinks as HTML anchors. It first injects the app properties
 * to get the deeplink base path, then adds one fixed absolute link. After that it reads the asset
 * deeplinks.json, an array of objects with title and url fields, and adds one link per entry,
 * prefixing each url with the base path. Each link is a detached HtmlTextView added to the
 * container with margins.
 */
package ru.belnovia.dbo.client.android.ui.test

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import org.json.JSONArray

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView

import unnamed.AppProperties
import com.google.common.io.Closeables
import unnamed.DeepLinksTestBinding
import unnamed.InjectionHelper
import unnamed.TypedExtraAnnotation
import unnamed.MessageFormatter2
import unnamed.ViewUtils

class DeepLinksTestActivity : Activity() {

    @TypedExtraAnnotation private lateinit var applicationProperties: AppProperties

    private lateinit var binding: DeepLinksTestBinding

    private lateinit var rootDeeplinkUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeepLinksTestBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Injection has to come before the next line, which reads applicationProperties.
        InjectionHelper.injectInstance(this, DeepLinksTestActivity::class.java, this)
        rootDeeplinkUrl = applicationProperties.deeplinkBasePath
        // Passing false keeps this url as it is, without the base path.
        addLink("bank100000000091://sbpay/tokenIntent/123", "bank100000000091://sbpay/tokenIntent/123", false)

        var stream: InputStream? = null
        val jsonArray: JSONArray
        try {
            stream = assets.open("deeplinks.json")
            val br = BufferedReader(InputStreamReader(stream!!, "UTF-8"))
            val sb = StringBuilder()
            var line: String?
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
            jsonArray = JSONArray(sb.toString())
        } catch (e: IOException) {
            // A read failure stops the activity with an IllegalStateException; JSON syntax errors
            // are thrown by JSONArray and are not caught here.
            throw IllegalStateException(String.format("Can't load '%s'!", "deeplinks.json"), e)
        } finally {
            // Runs on both success and failure; only the raw stream is closed, which also ends the
            // reader built on top of it.
            Closeables.closeQuietly(stream)
        }

        for (i in 0 until jsonArray.length()) {
            val jsonObj = jsonArray.getJSONObject(i)
            // getString throws if an entry has no title or url.
            addLink(jsonObj.getString("title"), jsonObj.getString("url"), true)
        }
    }

    private fun addLink(title: String, url: String, relativeUrl: Boolean) {
        val textView = ViewUtils.inflateDetached(this, R.layout.item_text) as HtmlTextView
        // With relativeUrl true, the base path and the url are joined directly, with no separator
        // added.
        val linkUrl = MessageFormatter2.concat(
            "<a href=\"",
            if (relativeUrl) rootDeeplinkUrl else "",
            url,
            "\">",
            title,
            "</a>"
        )
        textView.setHtml(linkUrl)
        val padding = resources.getDimensionPixelSize(R.dimen.space_16)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = padding
        layoutParams.rightMargin = padding
        // Vertical margins are half the horizontal ones: a padding of 32 px gives 16 px above and
        // 16 px below.
        layoutParams.topMargin = padding / 2
        layoutParams.bottomMargin = layoutParams.topMargin
        binding.container.addView(textView, layoutParams)
    }
}
