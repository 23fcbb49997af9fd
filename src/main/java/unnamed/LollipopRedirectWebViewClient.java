/*
 * Converts the request's Uri to a string and reuses the superclass's string overload, so both web
 * view entry points reach the same redirect decision.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The redirect client for API 21 and above, where the web view asks with a request instead of a
 * URL string.
 */
public class LollipopRedirectWebViewClient extends RedirectWebViewClient {

    public LollipopRedirectWebViewClient(StepNavigator navigator) {
        super(navigator);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
