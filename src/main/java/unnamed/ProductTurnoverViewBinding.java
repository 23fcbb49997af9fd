/*
 * Inflates the turnover layout, appends it to a parent and binds its root as the table.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * View binding of the turnover block: the table of the start, end and in-process balances.
 */
public final class ProductTurnoverViewBinding {

    public final FrameLayout table;

    public ProductTurnoverViewBinding(FrameLayout table) {
        this.table = table;
    }

    /** Inflates the block into parent and binds its table. */
    public static ProductTurnoverViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false and then calling addView puts the view last among
        // parent's children. The layout's root must be a FrameLayout, or the cast below throws.
        View view = inflater.inflate(R.layout.product_turnover_view, parent, false);
        parent.addView(view);
        return new ProductTurnoverViewBinding((FrameLayout) view);
    }
}
