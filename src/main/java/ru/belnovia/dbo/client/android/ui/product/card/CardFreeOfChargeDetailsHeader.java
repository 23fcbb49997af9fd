/*
 * Vertical LinearLayout that serves as the free-of-charge header; each constructor inflates the
 * same layout into itself, runs injection on the new instance and sets vertical orientation, so it
 * behaves the same whether built in code or from XML.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.InjectionHelper;
import unnamed.ViewUtils;

public final class CardFreeOfChargeDetailsHeader extends LinearLayout {
    public CardFreeOfChargeDetailsHeader(Context context) {
        super(context);
        ViewUtils.inflateAndAttach(this, 2131558464);
        InjectionHelper.injectInstance(this, CardFreeOfChargeDetailsHeader.class, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public CardFreeOfChargeDetailsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.inflateAndAttach(this, 2131558464);
        InjectionHelper.injectInstance(this, CardFreeOfChargeDetailsHeader.class, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public CardFreeOfChargeDetailsHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.inflateAndAttach(this, 2131558464);
        InjectionHelper.injectInstance(this, CardFreeOfChargeDetailsHeader.class, this);
        setOrientation(LinearLayout.VERTICAL);
    }
}
