/*
 * Inflates the discounts_view layout and binds four required children under a FrameLayout root:
 * the progress panel, the swipe refresh layout, the list and the empty text. bind looks them up in
 * a fixed order (progress, refresh, list, emptyView) and throws at the first one missing, so the
 * message names only that id even if later ones are missing too. inflate never lets the inflater
 * attach the view; it adds the view to the parent itself when asked and then binds it. A root that
 * is not a FrameLayout throws ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки списка акций: список, текст пустого списка или ошибки, панель загрузки и
 * обновление жестом.
 */
public final class DiscountsViewBinding {

    public final FrameLayout root;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    /**
     * This field is bound from the emptyView id.
     */
    public final CustomStateTextView progressLabel;

    public DiscountsViewBinding(FrameLayout root, ProgressPanel progressPanel,
            SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
            CustomStateTextView progressLabel) {
        this.root = root;
        this.progressPanel = progressPanel;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progressLabel = progressLabel;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DiscountsViewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout params written on the layout's root element are dropped.
        return inflate(inflater, null, false);
    }

    public static DiscountsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing true here would make inflate return the parent instead of this layout's root,
        // which bind could not cast, so attaching is done by hand.
        View view = inflater.inflate(R.layout.discounts_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static DiscountsViewBinding bind(View rootView) {
        // missingId is reassigned before each lookup so that the exception reports the id that was
        // just tried.
        int missingId;
        missingId = R.id.progress;
        ProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(missingId);
        if (swipeRefresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.list;
        RecyclerView recyclerView = rootView.findViewById(missingId);
        if (recyclerView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        CustomStateTextView progressLabel = rootView.findViewById(missingId);
        if (progressLabel == null) {
            throw missing(rootView, missingId);
        }
        return new DiscountsViewBinding((FrameLayout) rootView, progressPanel, swipeRefresh,
                recyclerView, progressLabel);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // Names the id in package:type/name form; an id that is not a resource makes
        // getResourceName throw instead.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
