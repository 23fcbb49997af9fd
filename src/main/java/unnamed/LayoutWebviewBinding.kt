/*
 * Wraps the web page layout and its CustomWebView, made either by inflating the layout or by
 * binding a view that already exists. Both inflate overloads end in bind, which finds the web view
 * and wraps the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomWebView

/**
 * Binding of the web page screen: the web view filling the screen.
 */
class LayoutWebviewBinding private constructor(
    val root: FrameLayout,
    val webView: CustomWebView
) {

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutWebviewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutWebviewBinding {
            // The layout is always inflated unattached, so the view returned is the layout's own
            // root; attaching is a separate step below.
            val root = inflater.inflate(R.layout.layout_webview, parent, false)
            if (attachToParent) {
                // With a null parent and attachToParent true, nothing is attached, but the binding
                // is still returned.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LayoutWebviewBinding {
            val webView = rootView.findViewById<CustomWebView>(R.id.webView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.webView))
            // The root is cast to FrameLayout, so a layout with another root type throws
            // ClassCastException here.
            return LayoutWebviewBinding(rootView as FrameLayout, webView)
        }
    }
}
