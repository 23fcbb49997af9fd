/*
 * Displays a redemption as two text cells in one horizontal row built in code, with the date cell
 * stretched by weight and the percentage cell at its content width at the row's end. setRedemption
 * keeps the object for getRedemption and rewrites both texts from it on every call.
 */
package ru.belnovia.dbo.client.android.bind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.securitypaper.RedemptionMto;

import unnamed.DateFormatConverter;
import unnamed.ZeroFormatter;

/**
 * Shows a redemption of a security paper: its date and the percentage redeemed.
 */
public class RedemptionView extends LinearLayout {

    public final CustomStateTextView dateView;

    public final CustomStateTextView percentageView;

    public RedemptionMto redemption;

    public RedemptionView(Context context) {
        this(context, null);
    }

    public RedemptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dateView = new CustomStateTextView(context);
        percentageView = new CustomStateTextView(context);
        // Zero width with weight 1 makes the date cell take whatever space the percentage cell
        // leaves, which pushes the percentage to the end of the row.
        addView(dateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(percentageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public RedemptionMto getRedemption() {
        return redemption;
    }

    /**
     * Null clears both texts.
     */
    public void setRedemption(RedemptionMto redemption) {
        this.redemption = redemption;
        // A redemption without a date blanks only the date cell; its percentage is still shown.
        LocalDateMto date = redemption != null ? redemption.getDate() : null;
        dateView.setText(date != null ? new DateFormatConverter().convert(date.toDate()) : "");
        // A null redemption sets both cells to empty text, so values from an earlier redemption
        // never stay on screen.
        percentageView.setText(redemption != null ? (String) new ZeroFormatter(0).convert(redemption.getPercentage()) : "");
    }
}
