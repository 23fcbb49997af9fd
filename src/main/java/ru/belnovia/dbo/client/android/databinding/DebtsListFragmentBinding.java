/*
 * Inflates the debts list layout and binds the list, the empty text, the progress panel, the
 * refresh layout and the total amount container, keeping the root private behind getRoot. bind
 * nests its lookups instead of returning early. Each step moves missingId forward and goes one
 * level deeper only when its view was found, so the code after the nest runs only after a failed
 * lookup, with missingId holding that lookup's id.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the debts list layout: the total with its container, the paged list under
 * pull-to-refresh and progress, and the empty or error text.
 */
public final class DebtsListFragmentBinding {

    private final LinearLayout rootView;

    public final RecyclerView debts;

    public final TextView empty;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout totalAmountContainer;

    /**
     * Private, so instances come only from bind, which checks every view first.
     */
    private DebtsListFragmentBinding(LinearLayout rootView, RecyclerView debts, TextView empty,
            ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout, LinearLayout totalAmountContainer) {
        this.rootView = rootView;
        this.debts = debts;
        this.empty = empty;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.totalAmountContainer = totalAmountContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DebtsListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DebtsListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.debts_list_fragment, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static DebtsListFragmentBinding bind(View rootView) {
        // Lookup order is debts, empty, progressPanel, refreshLayout, totalAmountContainer. For
        // example, with empty absent, debts was found, missingId is R.id.empty and the last three
        // are never looked up.
        int missingId = R.id.debts;
        RecyclerView debts = rootView.findViewById(missingId);
        if (debts != null) {
            missingId = R.id.empty;
            TextView empty = rootView.findViewById(missingId);
            if (empty != null) {
                missingId = R.id.progressPanel;
                ProgressPanel progressPanel = rootView.findViewById(missingId);
                if (progressPanel != null) {
                    missingId = R.id.refreshLayout;
                    SwipeRefreshLayout refreshLayout = rootView.findViewById(missingId);
                    if (refreshLayout != null) {
                        missingId = R.id.totalAmountContainer;
                        LinearLayout totalAmountContainer = rootView.findViewById(missingId);
                        if (totalAmountContainer != null) {
                            // Reached only after all five views are found; a root that is not a
                            // LinearLayout throws ClassCastException here.
                            return new DebtsListFragmentBinding((LinearLayout) rootView, debts, empty, progressPanel,
                                    refreshLayout, totalAmountContainer);
                        }
                    }
                }
            }
        }
        // Only reached through a failed lookup, since the successful path returns from inside the
        // nest.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
