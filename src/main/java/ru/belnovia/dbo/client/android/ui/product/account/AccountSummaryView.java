/*
 * Adapts the shared product summary view to AccountMto by fixing ProductSummaryView's type
 * parameter; each of the three constructors only forwards its arguments to the matching superclass
 * constructor, keeping the standard view-creation signatures.
 */
package ru.belnovia.dbo.client.android.ui.product.account;

import android.content.Context;
import android.util.AttributeSet;

import ru.belnovia.dbo.client.android.ui.product.ProductSummaryView;
import ru.belnovia.dbo.client.protocol.account.AccountMto;

public class AccountSummaryView extends ProductSummaryView<AccountMto> {

    public AccountSummaryView(Context context) {
        super(context);
    }

    public AccountSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
