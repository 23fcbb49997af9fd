/*
 * Frame layout for a deposit's details tab. At construction it inflates a product-view pair into
 * itself and creates two list converters, one for messages and one for attributes. The activity's
 * showMetadata reads both converters and the pair. Every constructor calls initConverters after
 * super, so both converters are set before the view can be used.
 */
package ru.belnovia.dbo.client.android.ui.product.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;

import unnamed.AttributeMapper;
import unnamed.PinBinding;
import unnamed.ListConverter;
import unnamed.ZeroFormatter;

public final class DepositDetailsTab extends FrameLayout {

    public ListConverter<ProductMessageMto, ProductMessage> messageConverter;
    public ListConverter<ProductAttributeMto, ProductAttribute> attributeConverter;

    /**
     * This field initializer runs after the super constructor returns and before initConverters,
     * so the inflated views exist in every constructor path.
     */
    public final PinBinding binding = PinBinding.inflateProductView(LayoutInflater.from(getContext()), this);

    /**
     * Creates new converters each time it is called. The constructors call it exactly once each.
     */
    public final void initConverters() {
        messageConverter = new ListConverter<>(new ZeroFormatter(3));
        attributeConverter = new ListConverter<>(new AttributeMapper(0));
    }

    public DepositDetailsTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConverters();
    }

    public DepositDetailsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConverters();
    }

    public DepositDetailsTab(Context context) {
        super(context);
        initConverters();
    }
}
