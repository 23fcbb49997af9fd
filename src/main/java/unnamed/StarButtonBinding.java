/*
 * Inflates the star button layout into a parent, then keeps the parent as root together with the
 * radio button found inside it; bind is the path shown that builds one from a layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the star button layout: the radio button merged into the button frame.
 */
public final class StarButtonBinding {

    public final ViewGroup root;

    public final View radioButton;

    public StarButtonBinding(ViewGroup root, View radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static StarButtonBinding bind(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflated with attachment to parent, so the layout's views become children of parent and
        // are searched for in parent itself, not in a returned view.
        inflater.inflate(R.layout.star_button, parent);
        View radioButton = parent.findViewById(R.id.radioButton);
        if (radioButton == null) {
            // The message names the missing view by its resource name, which a reader can
            // recognise where the raw id number tells nothing.
            String resourceName = parent.getResources().getResourceName(R.id.radioButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new StarButtonBinding(parent, radioButton);
    }
}
