/*
 * Inflates the resource layout into a parent and finds its button and label, throwing when either
 * one is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the resource layout, merged into the resource views: the button that fetches the
 * resource and its label.
 */
public final class ResourceViewBinding {

    public final FrameLayout button;

    public final CustomStateTextView label;

    public ResourceViewBinding(FrameLayout button, CustomStateTextView label) {
        this.button = button;
        this.label = label;
    }

    public static ResourceViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to parent, so a parent is required.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_resource, parent);
        // id holds the view looked up last, so the error below names the missing one: R.id.button
        // if the button lookup failed, R.id.label if the label lookup did.
        int id = R.id.button;
        FrameLayout button = (FrameLayout) ViewFinder.findViewByIdRecursive(id, parent);
        if (button != null) {
            id = R.id.label;
            CustomStateTextView label = (CustomStateTextView) ViewFinder.findViewByIdRecursive(id, parent);
            if (label != null) {
                return new ResourceViewBinding(button, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
    }
}
