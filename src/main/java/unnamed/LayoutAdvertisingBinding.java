package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the advertising message layout: its text and the close button.
 */
public final class LayoutAdvertisingBinding {

    public final LinearLayout root;

    public final View text;

    public final View button;

    public LayoutAdvertisingBinding(LinearLayout root, View text, View button) {
        this.root = root;
        this.text = text;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_advertising, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int missingId = R.id.text;
        View text = view.findViewById(missingId);
        if (text != null) {
            missingId = R.id.button;
            View button = view.findViewById(missingId);
            if (button != null) {
                return new LayoutAdvertisingBinding((LinearLayout) view, text, button);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
