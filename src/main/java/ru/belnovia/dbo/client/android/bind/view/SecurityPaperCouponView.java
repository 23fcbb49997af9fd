/*
 * Displays the next coupon of a security paper as a horizontal row of two text cells built in
 * code, with the date stretched by weight and the amount at its content width. setSecurityPaper
 * stores the paper and then reads its next coupon. The amount shown joins the coupon's amount with
 * the paper's currency.
 */
package ru.belnovia.dbo.client.android.bind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.AmountMto;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.securitypaper.CouponMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;

import unnamed.AmountFormatter;
import unnamed.DateFormatConverter;

/**
 * Shows the next coupon of a security paper: its date and its amount in the paper's currency.
 */
public class SecurityPaperCouponView extends LinearLayout {

    public final CustomStateTextView dateView;

    public final CustomStateTextView amountView;

    public SecurityPaperMto securityPaper;

    public SecurityPaperCouponView(Context context) {
        this(context, null);
    }

    public SecurityPaperCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dateView = new CustomStateTextView(context);
        amountView = new CustomStateTextView(context);
        addView(dateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(amountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SecurityPaperMto getSecurityPaper() {
        return securityPaper;
    }

    /**
     * A paper without a next coupon, or null, clears both texts.
     */
    public void setSecurityPaper(SecurityPaperMto securityPaper) {
        this.securityPaper = securityPaper;
        CouponMto coupon = securityPaper != null ? securityPaper.getNextCoupon() : null;
        // The early return keeps a paper without a next coupon from leaving the previous coupon's
        // texts on screen.
        if (coupon == null) {
            dateView.setText("");
            amountView.setText("");
            return;
        }
        // A coupon without a date blanks only the date cell; its amount is still formatted.
        dateView.setText(coupon.getDate() != null ? new DateFormatConverter().convert(coupon.getDate().toDate()) : "");
        // The amount comes from the coupon and the currency from the paper, joined into one
        // AmountMto so the formatter gets both.
        AmountMto amount = new AmountMto(coupon.getAmount(), securityPaper.getCurrency());
        amountView.setText((CharSequence) new AmountFormatter(getContext(), true).convert(amount));
    }
}
