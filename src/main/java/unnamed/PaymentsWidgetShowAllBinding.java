/*
 * Wraps a view that is itself the show-all TextView; bind only casts and does no lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Привязка разметки payments_widget_show_all (включается во вкладку виджета платежей).
 */
public final class PaymentsWidgetShowAllBinding {

    public final TextView root;

    public PaymentsWidgetShowAllBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static PaymentsWidgetShowAllBinding bind(View rootView) {
        // A root that is not a TextView throws ClassCastException here.
        return new PaymentsWidgetShowAllBinding((TextView) rootView);
    }
}
