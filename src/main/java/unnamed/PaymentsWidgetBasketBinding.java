/*
 * Wraps a view that is itself the basket TextView; bind only casts and does no lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Привязка разметки payments_widget_basket (включается во вкладку виджета платежей).
 */
public final class PaymentsWidgetBasketBinding {

    public final TextView root;

    public PaymentsWidgetBasketBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static PaymentsWidgetBasketBinding bind(View rootView) {
        // A root that is not a TextView throws ClassCastException here.
        return new PaymentsWidgetBasketBinding((TextView) rootView);
    }
}
