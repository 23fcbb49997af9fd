/*
 * Inflates layout_advertising and checks its three required child views, title, message and
 * button, in that order, returning a binding that holds them together with the LinearLayout root.
 * A missing view fails with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the advertising message layout: its title, its message and the close button.
 */
public final class LayoutAdvertisingBinding {

    public final LinearLayout root;

    public final TextView advertisingTitle;

    public final View advertisingMessage;

    public final View button;

    public LayoutAdvertisingBinding(LinearLayout root, TextView advertisingTitle, View advertisingMessage, View button) {
        this.root = root;
        this.advertisingTitle = advertisingTitle;
        this.advertisingMessage = advertisingMessage;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards yields the layout's own root
        // rather than the parent, which is what findViewById and the cast need.
        View view = inflater.inflate(R.layout.layout_advertising, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId is moved forward before each lookup, so when a check fails it still names the
        // view that was not found.
        int missingId = R.id.advertisingTitle;
        TextView advertisingTitle = view.findViewById(missingId);
        if (advertisingTitle != null) {
            missingId = R.id.advertisingMessage;
            View advertisingMessage = view.findViewById(missingId);
            if (advertisingMessage != null) {
                missingId = R.id.button;
                View button = view.findViewById(missingId);
                if (button != null) {
                    return new LayoutAdvertisingBinding((LinearLayout) view, advertisingTitle, advertisingMessage, button);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
