/*
 * Inflates the security_fragment layout and binds its root LinearLayout and its CustomWebView. The
 * one-argument inflate delegates with no parent and no attaching. Both inflate paths end in bind,
 * which fails with a NullPointerException naming the id when the web view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomWebView;

/**
 * Привязка разметки страницы о безопасности: веб-страница на весь экран.
 */
public final class SecurityFragmentBinding {

    public final LinearLayout root;

    public final CustomWebView webView;

    public SecurityFragmentBinding(LinearLayout root, CustomWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SecurityFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurityFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added by hand, so the returned view is the layout root
        // itself. If attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.security_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static SecurityFragmentBinding bind(View rootView) {
        int missingId;
        missingId = R.id.webView;
        CustomWebView webView = rootView.findViewById(missingId);
        if (webView == null) {
            throw missing(rootView, missingId);
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return new SecurityFragmentBinding((LinearLayout) rootView, webView);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // Turns the numeric id into its full resource name, so the message names the view rather
        // than a number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
