/*
 * Holds the recipients search screen's views after lookup; each is set once and never changes.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of the recipients search screen (layout find_recipients_activity): the header with the
 * search field, the progress panel, the recipients list and its swipe refresh.
 */
public final class ControllerGraph {

    public final LinearLayout root;

    public final View header;

    public final View progressPanel;

    public final View recipientsView;

    public final View refreshLayout;

    /**
     * The views are stored as given; the constructor checks none of them for null.
     */
    public ControllerGraph(LinearLayout root, View header, View progressPanel, View recipientsView, View refreshLayout) {
        this.root = root;
        this.header = header;
        this.progressPanel = progressPanel;
        this.recipientsView = recipientsView;
        this.refreshLayout = refreshLayout;
    }
}
