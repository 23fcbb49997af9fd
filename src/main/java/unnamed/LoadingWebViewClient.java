/*
 * Drives a loading indicator from page events: a page start shows it and a page finish hides it.
 * The next client in the chain is handed to the base client.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public class LoadingWebViewClient extends BaseWebViewClient {

    @Nullable
    public Setting loadingIndicator;


    /**
     * Shows only when an indicator exists and is not attached, and hides only when it exists and
     * is attached. With no indicator set, nothing happens.
     */
    public final void setLoading(boolean isLoading) {
        Setting loadingIndicator = this.loadingIndicator;
        if (isLoading && (loadingIndicator == null || !loadingIndicator.isAttached())) {
            if (loadingIndicator != null) loadingIndicator.show();
        } else if (!isLoading && (loadingIndicator != null && loadingIndicator.isAttached())) {
            loadingIndicator.hide();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        setLoading(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        setLoading(true);
    }

    /**
     * @param nextClient the client passed on to the base client
     */
    public LoadingWebViewClient(WebViewClient nextClient) {
        super(nextClient);
    }

}
