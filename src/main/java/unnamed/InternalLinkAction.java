/*
 * Each open builds a new LinkRedirectTask from the view's Context and the URL and calls execute on
 * it, so no task is reused.
 */
package unnamed;

import android.view.View;

/**
 * Opens a link to the bank's own server inside the app, as a redirect.
 */
public final class InternalLinkAction implements LinkAction {

    public final View view;

    public InternalLinkAction(View view) {
        this.view = view;
    }

    @Override
    public void open(String url) {
        new LinkRedirectTask(view.getContext(), url).execute();
    }
}
