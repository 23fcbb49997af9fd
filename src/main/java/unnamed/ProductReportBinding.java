/*
 * Holds the report screen's views as final public fields, so callers reach them without repeated
 * lookups. Accounts, cards and loans each have a container with a report frame inside it, while
 * loyalty has only a frame. The binding looks nothing up itself; whoever builds it resolves the
 * views first.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of the product totals report: a container and a report frame per product kind, the
 * loyalty report, the close action, and the content shown in turn with its placeholder.
 */
public final class ProductReportBinding {
    public final LinearLayout accountContainer;
    public final FrameLayout accountReport;
    public final LinearLayout cardContainer;
    public final FrameLayout cardReport;
    public final ImageView closeActionView;
    public final CustomStateTextView placeholderView;
    public final LinearLayout loanContainer;
    public final FrameLayout loanReport;
    public final FrameLayout loyaltyReport;
    public final LinearLayout contentView;

    /**
     * Arguments are stored exactly as given, with no null checks. Several parameters share a type,
     * so swapped arguments of the same type still compile.
     */
    public ProductReportBinding(LinearLayout accountContainer, FrameLayout accountReport,
            LinearLayout cardContainer, FrameLayout cardReport, ImageView closeActionView,
            CustomStateTextView placeholderView, LinearLayout loanContainer, FrameLayout loanReport,
            FrameLayout loyaltyReport, LinearLayout contentView) {
        this.accountContainer = accountContainer;
        this.accountReport = accountReport;
        this.cardContainer = cardContainer;
        this.cardReport = cardReport;
        this.closeActionView = closeActionView;
        this.placeholderView = placeholderView;
        this.loanContainer = loanContainer;
        this.loanReport = loanReport;
        this.loyaltyReport = loyaltyReport;
        this.contentView = contentView;
    }
}
