/*
 * Pairs a row layout with the report view inside it, so both can be reached through one object.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.dashboard.ProductReportView;

public final class ProductReportHolder {
    public final LinearLayout layout;
    public final ProductReportView reportView;

    public ProductReportHolder(LinearLayout layout, ProductReportView reportView) {
        this.layout = layout;
        this.reportView = reportView;
    }
}
