/*
 * Wraps a FrameLayout sheet whose only required child is the report view. bind finds it by id and
 * throws a NullPointerException naming it when it is absent.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.dashboard.ProductReportView;

/**
 * Binding of the product report sheet: the report view that fills it.
 */
public final class ReportSheetBinding {

    public final FrameLayout root;

    public final ProductReportView reportView;

    public ReportSheetBinding(FrameLayout root, ProductReportView reportView) {
        this.root = root;
        this.reportView = reportView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ReportSheetBinding bind(View view) {
        ProductReportView reportView = view.findViewById(R.id.reportView);
        if (reportView == null) {
            String resourceName = view.getResources().getResourceName(R.id.reportView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast after the lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view error.
        return new ReportSheetBinding((FrameLayout) view, reportView);
    }
}
