/*
 * Inflates the four-cell grid layout and finds its flow helper under the constraint layout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the four-cell icon grid: the constraint layout that holds the cells and the flow that
 * lays them out two by two.
 */
public final class PartnerFourCellsGridBinding {

    public final ConstraintLayout layout;

    public final Flow flow;

    public PartnerFourCellsGridBinding(ConstraintLayout layout, Flow flow) {
        this.layout = layout;
        this.flow = flow;
    }

    public static PartnerFourCellsGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps the view the layout root; inflate with attach
        // true would give back the parent.
        View view = inflater.inflate(R.layout.partner_four_cells_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        // findViewById returns null when the layout has no flow id, and the binding then holds
        // null.
        return new PartnerFourCellsGridBinding(layout, (Flow) layout.findViewById(R.id.flow));
    }

    public ConstraintLayout getRoot() {
        return layout;
    }
}
