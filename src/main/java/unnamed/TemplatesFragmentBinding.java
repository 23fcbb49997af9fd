/*
 * Inflates the templates screen layout and looks up its five required child views by id, giving a
 * fragment typed fields for them. inflate builds the view tree and always hands it to bind, which
 * also works on a tree inflated elsewhere. bind checks the ids in a fixed order and fails at the
 * first missing one with its resource name, so a binding object never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки списка шаблонов: панель загрузки, обновление жестом, список и текст пустого
 * списка.
 */
public final class TemplatesFragmentBinding {

    public final LinearLayout root;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    public final FrameLayout content;

    public final RecyclerView templatesList;

    public final CustomStateTextView emptyText;

    public TemplatesFragmentBinding(LinearLayout root, ProgressPanel progressPanel,
            SwipeRefreshLayout refreshLayout, FrameLayout content, RecyclerView templatesList,
            CustomStateTextView emptyText) {
        this.root = root;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.content = content;
        this.templatesList = templatesList;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TemplatesFragmentBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static TemplatesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached even when attaching is wanted. The parent still supplies
        // the root's layout params, and the view is added by hand below.
        View view = inflater.inflate(R.layout.templates_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static TemplatesFragmentBinding bind(View rootView) {
        // One variable is reused for every lookup, so each throw names the id that has just
        // failed.
        int missingId;
        missingId = R.id.progress;
        ProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refreshLayout = rootView.findViewById(missingId);
        if (refreshLayout == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        FrameLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.templates;
        RecyclerView templatesList = rootView.findViewById(missingId);
        if (templatesList == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        CustomStateTextView emptyText = rootView.findViewById(missingId);
        if (emptyText == null) {
            throw missing(rootView, missingId);
        }
        // The root itself is cast, not looked up. If the layout's root is not a LinearLayout, this
        // fails with ClassCastException after all five children were found.
        return new TemplatesFragmentBinding((LinearLayout) rootView, progressPanel, refreshLayout,
                content, templatesList, emptyText);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full name, of the form package:id/refresh when the refresh
        // view is missing, so the message points at the layout id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
