/*
 * The view serves only to supply a context, and ActivityStateChecker.openUrl performs the launch.
 */
package unnamed;

import android.view.View;

/**
 * Opens the link in the app that handles its URL.
 */
public final class DefaultLinkAction implements LinkAction {

    public final View view;

    public DefaultLinkAction(View view) {
        this.view = view;
    }

    @Override
    public void open(String url) {
        ActivityStateChecker.openUrl(view.getContext(), url);
    }
}
