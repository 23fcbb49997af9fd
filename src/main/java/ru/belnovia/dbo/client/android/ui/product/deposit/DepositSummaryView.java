/*
 * A product summary view fixed to DepositMto. The constructors only forward to ProductSummaryView.
 * DepositDetailsActivity sets its product and binds the name, icon and amount rows into it.
 */
package ru.belnovia.dbo.client.android.ui.product.deposit;

import android.content.Context;
import android.util.AttributeSet;

import ru.belnovia.dbo.client.android.ui.product.ProductSummaryView;
import ru.belnovia.dbo.client.protocol.deposit.DepositMto;

public class DepositSummaryView extends ProductSummaryView<DepositMto> {

    public DepositSummaryView(Context context) {
        super(context);
    }

    public DepositSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DepositSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
