/*
 * Turns statement criteria into caption text: an explicit date range is formatted from its two
 * dates, and every other range type is looked up as a string resource in a static title table.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementCriteriaHolder;

/**
 * Caption of the statement's filter: a chosen period shows its dates, for example
 * "01.03.2024 - 31.03.2024"; any other range shows its title, such as the last week.
 */
public final class StatementCriteriaFormatter {

    public final Context context;

    public StatementCriteriaFormatter(Context context) {
        this.context = context;
    }

    public final String format(ProductStatementCriteriaHolder holder) {
        DateRangeType rangeType = holder.getRangeType();
        // A RANGE missing either date falls through to the title lookup, so it shows the RANGE
        // title instead of dates.
        if (rangeType == DateRangeType.RANGE && holder.getStartDate() != null && holder.getEndDate() != null) {
            // Created per call because SimpleDateFormat keeps mutable state and is not
            // thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("ru"));
            return dateFormat.format(holder.getStartDate()) + " - " + dateFormat.format(holder.getEndDate());
        }
        return context.getString(DateRangeLabels.TITLES.get(rangeType));
    }
}
