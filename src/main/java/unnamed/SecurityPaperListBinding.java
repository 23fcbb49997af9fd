/*
 * Plain mutable holder of five screen views. The fields start null and are assigned from outside,
 * with no checks here.
 */
package unnamed;

import android.view.View;

/**
 * Views of the securities list screen (security_paper_list_content), filled in by
 * SecurityPaperListActivity.onCreate.
 */
public final class SecurityPaperListBinding {

    public View emptyText;

    public View progressPanel;

    public View swipeRefreshLayout;

    public View listView;

    public View searchView;
}
