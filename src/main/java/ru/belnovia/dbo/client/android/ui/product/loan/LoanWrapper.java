/*
 * Presents a loan as a ProductMto by copying its id, name, currency and icon reference into the
 * base product, while keeping the original LoanMto and its insurance list for callers.
 */
package ru.belnovia.dbo.client.android.ui.product.loan;

import com.welrotec.android.support.proguard.KeepClass;

import java.util.List;

import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

@KeepClass
public class LoanWrapper extends ProductMto {

    private List<InsuranceMto> insurance;

    private LoanMto loan;

    /**
     * loan must be non-null, since its getters run in the super call; insurance is stored as
     * given.
     */
    public LoanWrapper(LoanMto loan, List<InsuranceMto> insurance) {
        super(loan.getId(), loan.getName(), loan.getCurrency(), loan.getIconReference());

        this.loan = loan;
        this.insurance = insurance;
    }

    public List<InsuranceMto> getInsurance() {
        return this.insurance;
    }

    public LoanMto getLoan() {
        return this.loan;
    }
}
