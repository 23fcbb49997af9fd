/*
 * Summary view for loans built on ProductSummaryView, with the three standard Android view
 * constructors passed straight to the base class. DateTextMapper converts a LocalDateMto into
 * localized date text.
 */
package ru.belnovia.dbo.client.android.ui.product.loan;

import android.content.Context;
import android.util.AttributeSet;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.ProductSummaryView;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;

import unnamed.Converter;
import unnamed.DateFormatConverter;

public class LoanSummaryView extends ProductSummaryView<LoanMto> {

    public LoanSummaryView(Context context) {
        super(context);
    }

    public LoanSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoanSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final class DateTextMapper implements Converter<LocalDateMto, String> {

        public final Context context;

        public final DateFormatConverter dateFormatter;

        public DateTextMapper(Context context) {
            this.context = context;
            this.dateFormatter = new DateFormatConverter();
        }

        @Override
        public final String convert(LocalDateMto mto) {
            LocalDateMto nextPayment = mto;
            // A null date gives an empty string; otherwise the date is turned into a Date,
            // formatted by DateFormatConverter and placed into the label_date format string with
            // String.format.
            return nextPayment != null ? String.format(
                    this.context.getString(R.string.label_date),
                    this.dateFormatter.convert(nextPayment.toDate())) : "";
        }
    }

}
