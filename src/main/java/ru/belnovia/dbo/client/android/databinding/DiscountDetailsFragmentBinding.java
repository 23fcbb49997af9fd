/*
 * Inflates the discount details layout and resolves five views into public final fields: its
 * progress panel, pull to refresh, scroll container, content column and error text. bind checks
 * them in that order, ends at the first absent id with a NullPointerException built by missing,
 * and casts the root to FrameLayout only after every lookup succeeds. Two fields take names other
 * than their ids: progressPanel comes from id progress and refreshLayout from id refresh.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки акции: содержимое акции, текст ошибки, панель загрузки и обновление жестом.
 */
public final class DiscountDetailsFragmentBinding {

    public final FrameLayout root;

    public final StatelessProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Declared as NestedScrollView, so a different scroll view class under id contentContainer
     * makes bind throw ClassCastException.
     */
    public final NestedScrollView contentContainer;

    public final LinearLayout content;

    public final CustomStateTextView errorView;

    public DiscountDetailsFragmentBinding(FrameLayout root, StatelessProgressPanel progressPanel,
            SwipeRefreshLayout refreshLayout, NestedScrollView contentContainer,
            LinearLayout content, CustomStateTextView errorView) {
        this.root = root;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.contentContainer = contentContainer;
        this.content = content;
        this.errorView = errorView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DiscountDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscountDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root layout params from
        // parent, while the addView below does the attaching.
        View view = inflater.inflate(R.layout.discount_details_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is attached before
            // bind runs, so it stays attached if bind throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static DiscountDetailsFragmentBinding bind(View rootView) {
        // missingId always holds the id of the lookup in progress. For example, with errorView
        // absent, the first four views are found and the message names errorView.
        int missingId;
        missingId = R.id.progress;
        StatelessProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refreshLayout = rootView.findViewById(missingId);
        if (refreshLayout == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.contentContainer;
        NestedScrollView contentContainer = rootView.findViewById(missingId);
        if (contentContainer == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        LinearLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.errorView;
        CustomStateTextView errorView = rootView.findViewById(missingId);
        if (errorView == null) {
            throw missing(rootView, missingId);
        }
        return new DiscountDetailsFragmentBinding((FrameLayout) rootView, progressPanel,
                refreshLayout, contentContainer, content, errorView);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
