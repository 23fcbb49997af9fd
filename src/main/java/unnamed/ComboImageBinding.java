/*
 * Inflates the combo image layout straight into the parent and wraps the parent as root, with the
 * combo button as target. A missing parent or button fails at once with NullPointerException
 * rather than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the combo image layout: the drop-down image merged into the field layout.
 */
public final class ComboImageBinding {

    public final ViewGroup root;

    public final View target;

    public ComboImageBinding(ViewGroup root, View target) {
        this.root = root;
        this.target = target;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ComboImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Null is refused up front, because the layout's merged views need a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate overload attaches the inflated views to it.
        inflater.inflate(R.layout.combo_image, parent);
        View target = parent.findViewById(R.id.comboButton);
        if (target == null) {
            // The resource name of the id is put into the error message, so the message names the
            // missing view.
            String resourceName = parent.getResources().getResourceName(R.id.comboButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ComboImageBinding(parent, target);
    }
}
