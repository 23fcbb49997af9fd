/*
 * Fills a loan with a due amount, a repayment card, a next payment and one insurance, and hands
 * them to the static showLoan of a loan screen that has been set up. The test then reads texts
 * back out of the screen's views. The Config registers RealTabHostShadow and its nested
 * RealTabSpecShadow as shadows for this class. The private texts helper flattens any view tree
 * into the strings of its TextViews, and the assertions search those strings.
 */
package ru.belnovia.dbo.client.android.ui.product.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;
import ru.belnovia.dbo.client.protocol.loan.LoanCardMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.loan.NextPaymentMto;
import org.robolectric.annotation.Config;

import unnamed.HessianSandboxRunner;
import unnamed.RealTabHostShadow;

/**
 * The loan screen shows the loan with its next payment labelled by the payment date, the card it is
 * repaid from and its insurance.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class LoanDetailsActivityTest {

    @Test
    public void shownLoanListsNextPaymentByDateCardAndInsurance() {
        LoanDetailsActivity activity = Robolectric.buildActivity(LoanDetailsActivity.class).setup().get();
        LoanMto loan = new LoanMto("loan-1", "Consumer loan", CurrencyMto.RUB, null);
        loan.setDueAmount(184000.0);
        loan.setCard(new LoanCardMto("card-1", "4276 **** **** 1234"));
        // The next payment falls on 25 December 2026. The summary check only asks for a line that
        // starts with "Payment on " and contains "25", so it holds however the month and year are
        // formatted.
        loan.setNextPayment(new NextPaymentMto(9850.0, new LocalDateMto(2026, 12, 25)));
        InsuranceMto insurance = new InsuranceMto("Life", 1200.0, new LocalDateMto(2026, 1, 1), new LocalDateMto(2026, 12, 31), null);

        LoanDetailsActivity.showLoan(activity, loan, Arrays.asList(insurance));

        List<String> summary = texts(activity.binding.summaryView.getSummaryTable());
        // The whole list's string form is the assertion message, so a failure prints every text
        // found in the summary table.
        assertTrue(summary.toString(), summary.stream().anyMatch(text -> text.startsWith("Payment on ") && text.contains("25")));
        assertEquals("4276 **** **** 1234", ((TextView) activity.binding.detailsTab.findViewById(ru.belnovia.dbo.client.android.R.id.cardNumber)).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.detailsTab.binding.insuranceContainer.getVisibility());
        assertTrue(texts(activity.binding.detailsTab.binding.listView).contains("Life"));
    }

    // Depth-first walk. A TextView yields its own text, a ViewGroup yields the texts of its
    // children in child order, and any other view yields nothing. A null view fails both
    // instanceof checks and gives an empty list.
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
