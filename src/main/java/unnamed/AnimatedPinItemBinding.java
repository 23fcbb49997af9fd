/*
 * Inflates the animated PIN item layout into a parent and collects its three required state views,
 * throwing when any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the animated PIN item layout: the empty, active and error images stacked in the item.
 */
public final class AnimatedPinItemBinding {

    public final ViewGroup root;

    public final View emptyView;

    public final View activeView;

    public final View errorView;

    public AnimatedPinItemBinding(ViewGroup root, View emptyView, View activeView, View errorView) {
        this.root = root;
        this.emptyView = emptyView;
        this.activeView = activeView;
        this.errorView = errorView;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static AnimatedPinItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused up front, since the layout must be attached to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the layout is attached to it, so the parent itself becomes the
        // binding's root and the lookups search it.
        inflater.inflate(R.layout.animated_pin_item, parent);
        // missingId tracks the ID being looked up. If activeView is absent, the exception names
        // activeView's resource rather than the first one.
        int missingId = R.id.emptyView;
        View emptyView = parent.findViewById(missingId);
        if (emptyView != null) {
            missingId = R.id.activeView;
            View activeView = parent.findViewById(missingId);
            if (activeView != null) {
                missingId = R.id.errorView;
                View errorView = parent.findViewById(missingId);
                if (errorView != null) {
                    return new AnimatedPinItemBinding(parent, emptyView, activeView, errorView);
                }
            }
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
