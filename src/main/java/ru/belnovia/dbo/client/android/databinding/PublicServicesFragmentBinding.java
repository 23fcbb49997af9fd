/*
 * Wraps the views of the public services layout in one object. inflate builds the layout and then
 * calls bind, which finds each required child by id and fails fast with a NullPointerException
 * naming the first one not found. A caller that already has the inflated view can call bind
 * directly. The constructor sets the fields once, and they never change.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;

/**
 * Views of the public services screen: the service's image, the list of its actions and the
 * loading panel over the list's container.
 */
public final class PublicServicesFragmentBinding {

    public final LinearLayout root;

    public final ImageView imageView;

    public final StatelessProgressPanel progressPanel;

    public final FrameLayout container;

    public final RecyclerView actionsRecycler;

    public PublicServicesFragmentBinding(LinearLayout root, ImageView imageView,
            StatelessProgressPanel progressPanel, FrameLayout container, RecyclerView actionsRecycler) {
        this.root = root;
        this.imageView = imageView;
        this.progressPanel = progressPanel;
        this.container = container;
        this.actionsRecycler = actionsRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the new view stays detached and the caller must add it.
     */
    public static PublicServicesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublicServicesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach off and added by hand afterwards. When
        // LayoutInflater attaches, it returns the parent, so this order makes bind receive the
        // layout's own root instead; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.public_services_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static PublicServicesFragmentBinding bind(View rootView) {
        // One variable carries the id being checked, so every failing branch passes the right id
        // to missing.
        int missingId;
        missingId = R.id.imageView;
        ImageView imageView = rootView.findViewById(missingId);
        if (imageView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progressPanel;
        StatelessProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.container;
        FrameLayout container = rootView.findViewById(missingId);
        if (container == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.actionsRecycler;
        RecyclerView actionsRecycler = rootView.findViewById(missingId);
        if (actionsRecycler == null) {
            throw missing(rootView, missingId);
        }
        // The root view must be a LinearLayout, otherwise this cast throws ClassCastException even
        // after all four children were found.
        return new PublicServicesFragmentBinding((LinearLayout) rootView, imageView, progressPanel,
                container, actionsRecycler);
    }

    /**
     * Builds the exception instead of throwing it, so each caller writes throw and the compiler
     * sees the branch end.
     */
    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
