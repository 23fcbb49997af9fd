/*
 * Inflates the partner category icon layout, whose root is the grid itself, and wraps that grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.cashback.partners.FourCellsGrid;

/**
 * Binding of a partner category's icon group: the grid the icons are shown in.
 */
public final class PartnerCategoriesGroupIconsViewBinding {

    public final FourCellsGrid iconsGrid;

    public PartnerCategoriesGroupIconsViewBinding(FourCellsGrid iconsGrid) {
        this.iconsGrid = iconsGrid;
    }

    public static PartnerCategoriesGroupIconsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding afterwards keeps the returned view the layout
        // root, not the parent.
        View view = inflater.inflate(R.layout.partner_categories_group_icons_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast holds only while the layout's root element is a FourCellsGrid.
        return new PartnerCategoriesGroupIconsViewBinding((FourCellsGrid) view);
    }

    /**
     * Root and grid are the same view.
     */
    public FourCellsGrid getRoot() {
        return iconsGrid;
    }
}
