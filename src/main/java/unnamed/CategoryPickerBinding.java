/*
 * Ties the views of the loyalty_category_picker_activity layout to typed fields. inflate builds
 * the view tree, and bind looks up each required child by id, then passes them all to the
 * constructor. bind fails on the first child it cannot find. Callers then read the views through
 * the public fields and getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки выбора категорий лояльности: заголовок с действием закрытия, список категорий,
 * текст состояния, панель загрузки и обновление жестом.
 */
public final class CategoryPickerBinding {

    public final LinearLayout root;

    public final ImageView actionView;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomRecyclerView recyclerView;

    public final ProgressPanel progressPanel;

    public final AppScreenHeader header;

    public final CustomStateTextView stateView;

    /**
     * Parameter order differs from field order: actionView comes first and root second.
     */
    public CategoryPickerBinding(ImageView actionView, LinearLayout root,
            SwipeRefreshLayout refreshLayout, CustomRecyclerView recyclerView,
            ProgressPanel progressPanel, AppScreenHeader header, CustomStateTextView stateView) {
        this.root = root;
        this.actionView = actionView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.progressPanel = progressPanel;
        this.header = header;
        this.stateView = stateView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CategoryPickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    public static CategoryPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root and
        // not parent; the view is added by hand below, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.loyalty_category_picker_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static CategoryPickerBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the failure message can name the view that
        // was not found.
        int missingId;
        missingId = R.id.clear;
        ImageView actionView = rootView.findViewById(missingId);
        if (actionView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refreshLayout = rootView.findViewById(missingId);
        if (refreshLayout == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.categories;
        CustomRecyclerView recyclerView = rootView.findViewById(missingId);
        if (recyclerView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        ProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        CustomStateTextView stateView = rootView.findViewById(missingId);
        if (stateView == null) {
            throw missing(rootView, missingId);
        }
        // The cast expects rootView to be a LinearLayout; any other root fails here with
        // ClassCastException.
        return new CategoryPickerBinding(actionView, (LinearLayout) rootView, refreshLayout,
                recyclerView, progressPanel, header, stateView);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full package:type/entry name of the id, so the message shows
        // which layout entry is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Returned rather than thrown, so each check in bind reads as throw missing(...) and ends
        // that path there.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
