/*
 * Inflates the discounts_auth_fragment layout and binds its one required view, a DiscountsView,
 * under a LinearLayout root. inflate never lets the inflater attach the view; it adds the view to
 * the parent itself when asked and then calls bind. bind looks the child up by id and throws if it
 * is absent. The root is cast, so a layout whose root is not a LinearLayout throws
 * ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.discounts.DiscountsView;

/**
 * Привязка разметки вкладки акций: список акций на весь экран.
 */
public final class DiscountsAuthFragmentBinding {

    public final LinearLayout root;

    public final DiscountsView discountsView;

    public DiscountsAuthFragmentBinding(LinearLayout root, DiscountsView discountsView) {
        this.root = root;
        this.discountsView = discountsView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DiscountsAuthFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout params written on the layout's root element are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static DiscountsAuthFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so that the inflater returns this layout's own root rather than
        // the parent; attaching is done just below.
        View view = inflater.inflate(R.layout.discounts_auth_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static DiscountsAuthFragmentBinding bind(View rootView) {
        int missingId;
        missingId = R.id.discountsView;
        DiscountsView discountsView = rootView.findViewById(missingId);
        if (discountsView == null) {
            throw missing(rootView, missingId);
        }
        return new DiscountsAuthFragmentBinding((LinearLayout) rootView, discountsView);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full package:type/name form, so the message names the exact
        // id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
