/*
 * A FrameLayout that inflates the product details view into itself through PinBinding and keeps
 * two list converters. CardDetailsActivity.updateView reads the binding and uses the converters to
 * turn server messages and attributes into display items.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;

import unnamed.AttributeFormatter;
import unnamed.ListConverter;
import unnamed.PinBinding;
import unnamed.ZeroFormatter;

public class CardDetailsTab extends FrameLayout {

    /**
     * Its first view is the status text and its second the metadata view, as the activity reads
     * them.
     */
    public final PinBinding binding;
    public ListConverter<ProductMessageMto, ProductMessage> messageConverter;
    public ListConverter<ProductAttributeMto, ProductAttribute> attributeConverter;

    /**
     * Each of the three constructors calls this right after inflation, so both converters are set
     * before the activity uses the tab.
     */
    public final void initConverters() {
        this.messageConverter = new ListConverter<>(new ZeroFormatter(3));
        this.attributeConverter = new ListConverter<>(new AttributeFormatter(0));
    }

    public CardDetailsTab(Context context) {
        super(context);

        binding = PinBinding.inflateProductView(LayoutInflater.from(getContext()), this);
        initConverters();
    }

    public CardDetailsTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = PinBinding.inflateProductView(LayoutInflater.from(getContext()), this);
        initConverters();
    }

    public CardDetailsTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = PinBinding.inflateProductView(LayoutInflater.from(getContext()), this);
        initConverters();
    }
}
