/*
 * Forwards four web view callbacks (URL override, page start, page finish and resource load) to
 * nextClient. A subclass can override one of them and still reach the next client through super.
 * Callbacks not overridden here keep WebViewClient's own behaviour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view client that hands every call on to the next client.
 */
public class BaseWebViewClient extends WebViewClient {
    /**
     * Must not be null, since every override calls it without a check.
     */
    public final WebViewClient nextClient;

    public BaseWebViewClient(WebViewClient nextClient) {
        this.nextClient = nextClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return nextClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        nextClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        nextClient.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        nextClient.onLoadResource(view, url);
    }
}
