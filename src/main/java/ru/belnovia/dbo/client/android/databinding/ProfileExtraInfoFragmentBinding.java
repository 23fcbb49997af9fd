/*
 * Binds the profile extra-info list screen: a LinearLayout root with a header, two image actions,
 * a progress panel, a swipe-to-refresh container, the list and an empty-state text. Both inflate
 * overloads pass the inflated view to bind, which resolves the seven children in a fixed order and
 * throws a NullPointerException naming the first absent one. A binding is therefore only built
 * when every view is present. The fields are public and final, so callers read the views directly
 * or through getRoot.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки списка идентификаторов входа: заголовок с кнопкой выхода, список, текст пустого
 * списка, панель загрузки и обновление жестом.
 */
public final class ProfileExtraInfoFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    /**
     * btnBack is bound from the backButton ID and empty from the emptyView ID, so the field and
     * layout names differ for these two.
     */
    public final ImageView btnBack;

    public final ImageView add;

    public final StatelessProgressPanel progress;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView list;

    public final CustomStateTextView empty;

    public ProfileExtraInfoFragmentBinding(LinearLayout root, AppScreenHeader header,
            ImageView btnBack, ImageView add, StatelessProgressPanel progress, SwipeRefreshLayout refresh,
            RecyclerView list, CustomStateTextView empty) {
        this.root = root;
        this.header = header;
        this.btnBack = btnBack;
        this.add = add;
        this.progress = progress;
        this.refresh = refresh;
        this.list = list;
        this.empty = empty;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileExtraInfoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileExtraInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attach false applies the parent's layout params yet
        // returns the root itself. Attaching is done by the addView below, which needs a non-null
        // parent when attachToParent is true.
        View view = inflater.inflate(R.layout.profile_extra_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static ProfileExtraInfoFragmentBinding bind(View rootView) {
        int missingId;
        // The check order fixes which ID an error reports. If both add and list are missing, only
        // the add ID is named, because bind throws before the list lookup runs.
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.backButton;
        ImageView btnBack = rootView.findViewById(missingId);
        if (btnBack == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.add;
        ImageView add = rootView.findViewById(missingId);
        if (add == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        StatelessProgressPanel progress = rootView.findViewById(missingId);
        if (progress == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.list;
        RecyclerView list = rootView.findViewById(missingId);
        if (list == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        CustomStateTextView empty = rootView.findViewById(missingId);
        if (empty == null) {
            throw missing(rootView, missingId);
        }
        // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
        // after all child lookups have passed.
        return new ProfileExtraInfoFragmentBinding((LinearLayout) rootView, header, btnBack, add,
                progress, refresh, list, empty);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
