/*
 * Inflates the auto payments list layout and resolves seven views from it into public final
 * fields, so a fragment reaches them without further lookups. bind checks the views one at a time
 * in a fixed order and stops at the first absent id, turning it into a NullPointerException whose
 * message comes from missing. The view bind receives must be a LinearLayout, because it becomes
 * root through a cast.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки списка автоплатежей: ближайшие и завершённые платежи, текст пустого списка,
 * панель загрузки и обновление жестом.
 */
public final class AutoPaymentsListFragmentBinding {

    public final LinearLayout root;

    /**
     * Found under id progress, not under an id named after this field.
     */
    public final StatelessProgressPanel loadingPanel;

    public final SwipeRefreshLayout refresh;

    public final LinearLayout content;

    /**
     * Found under id nextPayments; completedPaymentsList below is found under id
     * completedPayments.
     */
    public final RecyclerView nextPaymentsList;

    public final CustomStateTextView completedPaymentsLabel;

    public final RecyclerView completedPaymentsList;

    /**
     * Found under id emptyView.
     */
    public final CustomStateTextView emptyText;

    public AutoPaymentsListFragmentBinding(LinearLayout root, StatelessProgressPanel loadingPanel,
            SwipeRefreshLayout refresh, LinearLayout content, RecyclerView nextPaymentsList,
            CustomStateTextView completedPaymentsLabel, RecyclerView completedPaymentsList,
            CustomStateTextView emptyText) {
        this.root = root;
        this.loadingPanel = loadingPanel;
        this.refresh = refresh;
        this.content = content;
        this.nextPaymentsList = nextPaymentsList;
        this.completedPaymentsLabel = completedPaymentsLabel;
        this.completedPaymentsList = completedPaymentsList;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AutoPaymentsListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutoPaymentsListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by the explicit addView rather than by the inflater, while
        // passing parent still lets the inflater build layout params for the root.
        View view = inflater.inflate(R.layout.auto_payments_list_fragment, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so when bind throws on a missing id the view
            // stays attached to parent; parent must be non-null here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static AutoPaymentsListFragmentBinding bind(View rootView) {
        // missingId is set just before each lookup, so the throw reports exactly the id that came
        // back null and no later id is searched.
        int missingId;
        missingId = R.id.progress;
        StatelessProgressPanel loadingPanel = rootView.findViewById(missingId);
        if (loadingPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        LinearLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.nextPayments;
        RecyclerView nextPaymentsList = rootView.findViewById(missingId);
        if (nextPaymentsList == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.completedPaymentsLabel;
        CustomStateTextView completedPaymentsLabel = rootView.findViewById(missingId);
        if (completedPaymentsLabel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.completedPayments;
        RecyclerView completedPaymentsList = rootView.findViewById(missingId);
        if (completedPaymentsList == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        CustomStateTextView emptyText = rootView.findViewById(missingId);
        if (emptyText == null) {
            throw missing(rootView, missingId);
        }
        // rootView itself becomes root. A root of another type throws ClassCastException here,
        // only after all seven lookups have passed.
        return new AutoPaymentsListFragmentBinding((LinearLayout) rootView, loadingPanel, refresh,
                content, nextPaymentsList, completedPaymentsLabel, completedPaymentsList,
                emptyText);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the name in package:type/entry form, so an absent refresh is
        // reported with a name ending in :id/refresh.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
