/*
 * Shows the currency for the amount as a bitmap in the right-hand compound drawable of a decimal
 * amount field. The text comes from CurrencySymbolConverter, and it is drawn with the field's
 * current text size, typeface and color. Setting the currency or changing the enabled state
 * redraws the icon, so the drawable follows the field's look. Parsing and formatting of the amount
 * itself come from DecimalEditText.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import unnamed.CurrencySymbolConverter;

public class AmountEditText
    extends DecimalEditText {

    public AmountEditText(Context context) {
        super(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CurrencyMto currency;

    public CurrencyMto getCurrency() {
        return currency;
    }

    // Draws the currency name into a bitmap shown as the right compound drawable
    public final void updateCurrencyIcon() {
        // With no currency set the method returns early, so any drawable drawn before stays in
        // place.
        if (currency == null) {
            return;
        }
        
        String currencyIso3 = new CurrencySymbolConverter(getContext()).convert(currency).toString();
        
        Paint paint = new Paint();
        // SRC mode with alpha 0 makes the background rectangle write fully transparent pixels
        // instead of blending over the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setTextSize(getTextSize());
        paint.setTypeface(getTypeface());
        paint.setTextScaleX(1);
        paint.setAlpha(0);
        
        paint.setAntiAlias(true);

        Rect textBounds = new Rect();
        // The entered text is measured as well, so the currency can be lined up with the digits
        // typed in the field.
        paint.getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
        Rect currencyBounds = new Rect();
        paint.getTextBounds(currencyIso3, 0, currencyIso3.length(), currencyBounds);
        
        // Compares how far each text reaches (bottom plus height); when the entered text reaches
        // further, the currency is lifted by the difference of the two bottoms.
        boolean textHigher = (textBounds.bottom + textBounds.height()) > (currencyBounds.bottom + currencyBounds.height());

        int width = (int) paint.measureText(currencyIso3) + currencyBounds.left;
        // The larger of the two extents is used so neither text is clipped; the width adds the
        // left bearing to the advance.
        int height = Math.max(currencyBounds.bottom + currencyBounds.height(), textBounds.bottom + textBounds.height());
             
        
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(getCurrentTextColor());
        // The baseline is bitmap height minus the currency bottom, which puts its lowest pixel on
        // the bitmap edge. For example, height 40 and bottom 5 give a baseline of 35; if the
        // entered text is higher with bottom 8, the baseline moves up by 3 to 32.
        canvas.drawText(currencyIso3, 0, bitmap.getHeight() - currencyBounds.bottom - ((textHigher) ? (textBounds.bottom - currencyBounds.bottom) : 0), paint);
        setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(getResources(), bitmap), null);
    }

    public void setCurrency(CurrencyMto currency) {
        this.currency = currency;
        updateCurrencyIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateCurrencyIcon();
    };

}
