/*
 * WebView client that catches links starting with the app's deeplink base path. Instead of loading
 * them, it hands them to the step navigator as redirects.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.belnovia.dbo.client.android.link.redirect.DashboardRedirect;

public class RedirectWebViewClient extends WebViewClient {

    @TypedExtraAnnotation
    private StringKeyProvider linkHandler;

    @TypedExtraAnnotation
    private AppProperties applicationProperties;
    public final StepNavigator navigator;

    public RedirectWebViewClient(StepNavigator navigator) {
        this.navigator = navigator;

        // Fills the two annotated fields. They must be set before the first URL is checked, or
        // shouldOverrideUrlLoading fails with NullPointerException.
        InjectionHelper.injectInstance(this, RedirectWebViewClient.class, this);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!StringUtils.isBlank(url) && url.startsWith(applicationProperties.getDeeplinkBasePath())) {
            Redirect redirect = linkHandler.create(url);

            if (redirect == null) {
                // by default redirect to the dashboard
                redirect = new DashboardRedirect();
            }

            navigator.navigate(view.getContext(), redirect);

            // Returning true tells the WebView the load was handled, so the page is not loaded.
            // Returning false lets it load normally.
            return true;
        }

        return false;
    }

}
