/*
 * Shows web content: the Launcher packs a URL and a LoadingMode as launch arguments, and onCreate
 * injects them, sets the mode and loads the URL, or the raw data when the URL is blank.
 */
package ru.belnovia.dbo.client.android.ui

import android.content.Context
import android.os.Bundle
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity
import unnamed.ActivityLauncher2
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.LayoutWebviewBinding
import unnamed.LoadingMode

class WebViewActivity : ConfigurationFragmentActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = LayoutWebviewBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Runs before the lateinit fields are read below, since reading one earlier throws.
		InjectionHelper.injectInstance(this, WebViewActivity::class.java, this)
		val target = binding.webView
		loadingMode.let { target.loadingMode = it }
		if (webUrl.isNotBlank()){
			target.loadUrl2(webUrl)
		} else {
			target.loadRawData(rawData)
		}
	}

	companion object {

		const val defaultCode=0
	}

	lateinit var binding: LayoutWebviewBinding

	@Inject
	private lateinit var webUrl: String

	@Inject(order = 1)
	private lateinit var rawData: String

	@Inject
	private lateinit var loadingMode: LoadingMode

	class Launcher {

		companion object {

			/**
			 * The two String values go in URL-then-raw-data order, the same order as the webUrl
			 * and rawData fields.
			 */
			fun start(context: Context, webUrl: String, loadingMode: LoadingMode) {
				val launcher = ActivityLauncher2(context, WebViewActivity::class.java)
				val arguments = launcher
				arguments.put(String::class.java, webUrl)
				// no raw data when a URL is opened
				arguments.put(String::class.java, null)
				arguments.put(LoadingMode::class.java, loadingMode)
				launcher.start()
			}
		}
	}
}
