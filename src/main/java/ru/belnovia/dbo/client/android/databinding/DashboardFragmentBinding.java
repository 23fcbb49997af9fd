/*
 * Inflates the dashboard layout and resolves eight views into public final fields: the header, its
 * menu with two buttons, the progress panel, pull to refresh, the widget container and the orders
 * button. bind looks them up in that order and stops at the first absent id, throwing a
 * NullPointerException whose message carries the resource name built by missing. The root must be
 * a LinearLayout, because bind casts it last, after every lookup succeeds. Each call to inflate
 * builds a new binding over a freshly inflated tree.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Привязка разметки главного экрана: заголовок с меню (служба поддержки, настройки), панель
 * загрузки, обновление жестом, список виджетов и кнопка заявок.
 */
public final class DashboardFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader title;

    public final LinearLayout menu;

    public final CustomStateButton supportService;

    public final CustomStateButton dashboardSettings;

    /**
     * Typed as ProgressPanel, so a layout with a different view class under id progress fails in
     * bind with ClassCastException rather than the missing view message.
     */
    public final ProgressPanel progress;

    public final SwipeRefreshLayout refresh;

    public final LinearLayout widgets;

    public final CustomStateButton ordersAction;

    public DashboardFragmentBinding(LinearLayout root, AppScreenHeader title, LinearLayout menu,
            CustomStateButton supportService, CustomStateButton dashboardSettings,
            ProgressPanel progress, SwipeRefreshLayout refresh, LinearLayout widgets,
            CustomStateButton ordersAction) {
        this.root = root;
        this.title = title;
        this.menu = menu;
        this.supportService = supportService;
        this.dashboardSettings = dashboardSettings;
        this.progress = progress;
        this.refresh = refresh;
        this.widgets = widgets;
        this.ordersAction = ordersAction;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DashboardFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the addView below decides; the parent is still passed
        // so the root gets its layout params.
        View view = inflater.inflate(R.layout.dashboard_fragment, parent, false);
        if (attachToParent) {
            // Runs before bind and needs a non-null parent; if bind then fails, the view stays
            // attached.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static DashboardFragmentBinding bind(View rootView) {
        // Each id is written to missingId just before its lookup, so missing always reports the id
        // whose lookup returned null. With title absent, the message names id title and none of
        // the later ids is searched.
        int missingId;
        missingId = R.id.title;
        AppScreenHeader title = rootView.findViewById(missingId);
        if (title == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.menu;
        LinearLayout menu = rootView.findViewById(missingId);
        if (menu == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.supportService;
        CustomStateButton supportService = rootView.findViewById(missingId);
        if (supportService == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.dashboardSettings;
        CustomStateButton dashboardSettings = rootView.findViewById(missingId);
        if (dashboardSettings == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        ProgressPanel progress = rootView.findViewById(missingId);
        if (progress == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.widgets;
        LinearLayout widgets = rootView.findViewById(missingId);
        if (widgets == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.ordersAction;
        CustomStateButton ordersAction = rootView.findViewById(missingId);
        if (ordersAction == null) {
            throw missing(rootView, missingId);
        }
        // The cast of rootView happens only here, so a root that is not a LinearLayout is reported
        // only after every child was found.
        return new DashboardFragmentBinding((LinearLayout) rootView, title, menu, supportService,
                dashboardSettings, progress, refresh, widgets, ordersAction);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // Resource names come back in package:type/entry form, so the message names the full id;
        // for example, it ends in :id/menu when menu is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
