/*
 * Inflates the value_list_search layout and looks up its required views, failing at the first one
 * that is missing. The nested checks keep going only while each lookup succeeds, and the thrown
 * message names the id of the view that was not found. The emptyState view is wrapped through
 * EmptyStateBinding.bind, and the footerContainer view is wrapped in a FooterBinding, which is
 * held as sbpHint.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.reloadable.ReloadableListView;

/**
 * View binding for the value_list_search layout.
 */
public final class ValueListSearchBinding {
    public final LinearLayout root;

    public final ReloadableListView<ListItemMto> list;

    public final AppScreenHeader header;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    public final ImageView actionButton;

    public final EmptyStateBinding emptyState;

    /**
     * Binding of the footerContainer view, built in inflate as a FooterBinding around that
     * LinearLayout.
     */
    public final FooterBinding sbpHint;

    public ValueListSearchBinding(LinearLayout root, ReloadableListView<ListItemMto> list, AppScreenHeader header,
                                  ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout, ImageView actionButton,
                                  EmptyStateBinding emptyState, FooterBinding sbpHint) {
        this.root = root;
        this.list = list;
        this.header = header;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.sbpHint = sbpHint;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The cast to ReloadableListView is unchecked in its item type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static ValueListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, which root
        // and the lookups need; when attaching is asked for, the view is added afterwards.
        View view = inflater.inflate(R.layout.value_list_search, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        // i always holds the id looked up last, so when a lookup returns null the exception below
        // reports that id.
        int i = R.id.valueList;
        ReloadableListView<ListItemMto> list = (ReloadableListView<ListItemMto>) ViewFinder.findViewByIdRecursive(i, view);
        if (list != null) {
            i = R.id.header;
            AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(i, view);
            if (header != null) {
                i = R.id.ppList;
                ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(i, view);
                if (progressPanel != null) {
                    i = R.id.refreshLayout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(i, view);
                    if (refreshLayout != null) {
                        i = R.id.action_button;
                        ImageView actionButton = (ImageView) ViewFinder.findViewByIdRecursive(i, view);
                        if (actionButton != null) {
                            i = R.id.emptyState;
                            View emptyState = ViewFinder.findViewByIdRecursive(i, view);
                            if (emptyState != null) {
                                i = R.id.footerContainer;
                                View footer = ViewFinder.findViewByIdRecursive(i, view);
                                if (footer != null) {
                                    // The root and the footer are cast to LinearLayout, so a
                                    // layout with any other class for either throws
                                    // ClassCastException here.
                                    return new ValueListSearchBinding((LinearLayout) view, list, header, progressPanel,
                                            refreshLayout, actionButton, EmptyStateBinding.bind(emptyState),
                                            new FooterBinding((LinearLayout) footer));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into the id's
        // resource name, so callers get a NullPointerException that names the missing view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }
}
