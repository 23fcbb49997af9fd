/*
 * Holds the seven views of the web view screen's layout in final fields, so callers reach them
 * without repeated lookups. The constructor stores each argument as given and neither checks for
 * null nor finds views itself.
 */
package unnamed;

import android.view.View;

/**
 * The views of CustomWebView's layout: the back and forward buttons with their containers, the
 * open-in-browser container, the progress panel and the web view.
 */
public final class WebViewViews {
    public final View backButton;
    public final View backContainer;
    public final View forwardButton;
    public final View forwardContainer;
    public final View browserContainer;
    public final View progressPanel;
    public final View webFrame;

    /**
     * Argument order matters: each button comes before its container, and swapping two View
     * arguments still compiles but binds the wrong views.
     */
    public WebViewViews(View backButton, View backContainer, View forwardButton, View forwardContainer,
            View browserContainer, View progressPanel, View webFrame) {
        this.backButton = backButton;
        this.backContainer = backContainer;
        this.forwardButton = forwardButton;
        this.forwardContainer = forwardContainer;
        this.browserContainer = browserContainer;
        this.progressPanel = progressPanel;
        this.webFrame = webFrame;
    }
}
