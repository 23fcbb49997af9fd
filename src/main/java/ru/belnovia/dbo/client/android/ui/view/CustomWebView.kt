/*
 * Wraps a WebView in a frame layout with back, forward and open-in-browser controls and a progress
 * panel. The layout is inflated once, and its child views are gathered into a WebViewViews holder
 * that every later call reads through. The web view client is built fresh by the webViewClient
 * getter: a redirect client chosen by API level, wrapped in ProgressWebViewClient. That wrapper
 * refreshes the navigation buttons on each resource load. Setting loadingMode installs a newly
 * built client, so the progress panel is attached or left out.
 */
package ru.belnovia.dbo.client.android.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welrotec.android.support.ui.ProgressPanel
import ru.belnovia.dbo.client.android.R
import unnamed.ActivityStateChecker
import unnamed.LoadingMode
import unnamed.LoadingWebViewClient
import unnamed.LollipopRedirectWebViewClient
import unnamed.RedirectWebViewClient
import unnamed.StepNavigator
import unnamed.UrlTemplateExpander
import unnamed.ViewFinder
import unnamed.ViewUtils
import unnamed.WebViewViews

class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views: WebViewViews

    /**
     * The progress panel is captured only when a client is built, so every assignment installs a
     * new client, even one that repeats the current mode.
     */
    var loadingMode: LoadingMode = LoadingMode.WITH_PROGRESS
        set(newLoadingMode) {
            field = newLoadingMode
            webFrame.webViewClient = webViewClient
        }

    private val webFrame: WebView
        get() = views.webFrame as WebView


    /**
     * Each read builds a new StepNavigator and client. The navigator always gets the progress
     * panel, but the loading indicator gets it only in WITH_PROGRESS mode and is null in any other
     * mode.
     */
    private val webViewClient: ProgressWebViewClient
        get() {
            val navigator = StepNavigator(views.progressPanel as ProgressPanel)
            // API 21 and above get the Lollipop variant; both variants are accepted where a
            // RedirectWebViewClient is expected.
            val redirectWebViewClient = if (ViewUtils.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                LollipopRedirectWebViewClient(navigator)
            } else {
                RedirectWebViewClient(navigator)
            }
            val progressPanel = if (loadingMode == LoadingMode.WITH_PROGRESS) {
                views.progressPanel as ProgressPanel
            } else {
                null
            }
            return ProgressWebViewClient(redirectWebViewClient, progressPanel)
        }

    /**
     * Declared inner so that onLoadResource can reach the outer view's updateNavButtons.
     */
    private inner class ProgressWebViewClient internal constructor(
        redirectWebViewClient: RedirectWebViewClient,
        progressIndicator: ProgressPanel?
    ) : LoadingWebViewClient(redirectWebViewClient) {

        init {
            this.loadingIndicator = progressIndicator
        }

        /**
         * Button state follows the history as each resource of a page arrives, not only when the
         * page finishes.
         */
        override fun onLoadResource(view: WebView, url: String) {
            updateNavButtons()
            super.onLoadResource(view, url)
        }
    }

    init {
        // Inflated without attaching and then added explicitly, so root becomes this frame's
        // single child.
        val root: View =
            LayoutInflater.from(context).inflate(R.layout.view_web_view, this, false)
        addView(root)

        // Ищет обязательное представление, при его отсутствии бросает исключение.
        fun requireView(id: Int): View =
            ViewFinder.findViewByIdRecursive(id, root)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        requireView(2131361846) as LinearLayout
        val backButton = requireView(R.id.back) as CustomStateButton
        val backContainer = requireView(R.id.backContainer) as LinearLayout
        requireView(2131362137) as FrameLayout
        val forwardButton = requireView(R.id.forward) as CustomStateButton
        val forwardContainer = requireView(R.id.forwardContainer) as LinearLayout
        val browserContainer = requireView(R.id.openBrowserContainer) as LinearLayout
        val progressPanel = requireView(R.id.progress) as ProgressPanel
        val webView = requireView(R.id.webFrame) as WebView

        // This must be assigned before webFrame or webViewClient is read, because both getters go
        // through views.
        views = WebViewViews(
            backButton,
            backContainer,
            forwardButton,
            forwardContainer,
            browserContainer,
            progressPanel,
            webView
        )

        webFrame.run {
            settings.run {
                // Включаем поддержку Java Script.
                javaScriptEnabled = true
                // DOM storage is turned on together with JavaScript for pages that need it.
                domStorageEnabled = true
            }
            CookieManager.getInstance().apply {
                setAcceptThirdPartyCookies(webFrame, true)
            }
            // The label is needed because, inside run, a plain webViewClient would mean the
            // WebView's own property instead of this view's getter.
            webViewClient = this@CustomWebView.webViewClient
        }

        // A fresh WebView has no history, so both buttons start disabled.
        updateNavButtons()

        backContainer.setOnClickListener { goBackIfPossible(this) }
        forwardContainer.setOnClickListener {
            if (webFrame.canGoForward()) {
                webFrame.goForward()
            }
        }
        // The clicked container's context is used to open the page currently shown.
        browserContainer.setOnClickListener { openUrlExternally(this, it) }
    }

    /**
     * Each button is disabled and its container made non-clickable together, so a tap does nothing
     * when there is no history in that direction.
     */
    fun updateNavButtons() {
        (views.backButton as CustomStateButton).isEnabled = webFrame.canGoBack()
        (views.forwardButton as CustomStateButton).isEnabled = webFrame.canGoForward()
        views.backContainer.isClickable = webFrame.canGoBack()
        views.forwardContainer.isClickable = webFrame.canGoForward()
    }

    fun loadRawData(rawData: String) {
        webFrame.loadData(rawData, "text/html; charset=utf-8", "UTF-8")
    }

    /**
     * A new UrlTemplateExpander rewrites the address before loading; the WebView only ever
     * receives the expanded form.
     */
    fun loadUrl2(webUrl: String) {
        val resolver = UrlTemplateExpander()
        val resolvedUrl = resolver.expand(webUrl)
        webFrame.loadUrl(resolvedUrl)
    }

    companion object {
        @JvmStatic
        fun goBackIfPossible(webView: CustomWebView) {
            if (webView.webFrame.canGoBack()) {
                webView.webFrame.goBack()
            }
        }

        @JvmStatic
        fun openUrlExternally(webView: CustomWebView, view: View) {
            ActivityStateChecker.openUrl(view.context, webView.webFrame.url)
        }
    }
}
