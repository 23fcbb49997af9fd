/*
 * Card tile view: each constructor inflates the view binding into this layout and then calls
 * setupBinder, which builds one WidgetBinding from CardMto properties to child views, covering
 * name, number, background, status text and colour, expiry date and colour, balance with currency,
 * payment system icon and loyalty indicator. The resulting binder is kept in a public field.
 * onLayout hides the background image when it would meet the amount, and the nested converters
 * compute status text and colour resources.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.CardStatusMto;

import unnamed.BindingBuilder;
import unnamed.CardViewBinding;
import unnamed.Converter;
import unnamed.DateFormatConverter;
import unnamed.BeanResolver;
import unnamed.PropertyPaths;
import unnamed.IconBinder;
import unnamed.IconMapper;
import unnamed.ViewProperties;
import unnamed.WidgetBinding;
import unnamed.PhoneMaskMapper;
import unnamed.StatusMapper;
import unnamed.ViewIdBinder;
import unnamed.ViewProperty;
import unnamed.ViewUtils;

public class CardView extends FrameLayout {

    public final CardViewBinding binding;
    public WidgetBinding binder;

    public CardView(Context context) {
        super(context);
        // Inflated before setupBinder so the views it refers to exist inside this layout.
        binding = CardViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setupBinder();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CardViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setupBinder();
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = CardViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setupBinder();
    }

    public final void setupBinder() {
        BindingBuilder builder = new BindingBuilder<>(this);
        builder.setBeanClass(CardMto.class);
        builder.bindViewProperty(2131362468, "name");
        builder.bindViewProperty(2131362500, "number");
        builder.bindPropertyResolver("cardBackgroundReference", new IconBinder(2131361987, 2131231224));

        // BeanResolver passes the whole CardMto to StatusTextMapper, so the text can depend on
        // both status and statusText.
        builder.bindViewResolver(2131362768, new BeanResolver());
        builder.setLastConverter(new StatusTextMapper());
        // The same view's text colour resource comes from status through StatusColorMapper.
        builder.bindPropertyResolver("status", new ViewIdBinder(ViewProperty.TEXT_COLOR_RESOURCE, 2131362768));
        builder.setLastConverter(new StatusColorMapper());
        builder.bindViewProperty(2131362769, "status");
        builder.setLastConverter(new StatusMapper());
        builder.bindPropertyResolver("statusText", ViewProperties.createVisibilityEvent(2131362769));
        builder.setLastConverter(new PhoneMaskMapper(0));

        builder.bindViewProperty(2131362188, "expireDate");
        // The expiry date is converted to a Date and then formatted as a two-digit month and a
        // two-digit year separated by a slash.
        builder.setConverters(new BindingBuilder.LocalDateToDate(), new DateFormatConverter("MM/yy"));
        builder.bindPropertyResolver("expireDate", new ViewIdBinder(ViewProperty.TEXT_COLOR_RESOURCE, 2131362188));
        builder.setLastConverter(new ExpireDateColorMapper());

        // Balance and currency feed a single view together.
        builder.bindViewProperties(PropertyPaths.of("balance", "currency"), 2131361938);
        builder.bindViewProperty(2131362565, "paymentSystem");
        builder.setLastConverter(new IconMapper(IconMapper.DEFAULT));
        builder.bindPropertyResolver("loyaltyProgram.enabled", ViewProperties.createVisibilityEvent(2131362350));

        binder = builder.createBinding();
    }

    // Hides the image when it would overlap the amount
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] amountOffset = new int[2];
        ((AmountView) binding.amount).getLocationOnScreen(amountOffset);
        int[] iconOffset = new int[2];
        View cardBackground = (ImageView) binding.cardBackground;
        cardBackground.getLocationOnScreen(iconOffset);

        // Uses screen x coordinates: with the amount at x=40 and width 200, its right edge is 240,
        // so an image at x=260 stays visible while one at x=230 is hidden; touching edges also
        // hide it, since the test is strictly less-than.
        boolean visible = amountOffset[0] + ((AmountView) binding.amount).getWidth() < iconOffset[0];
        ViewUtils.setVisibleOrGone(visible, cardBackground);
    }

    public static final class StatusTextMapper implements Converter {
        @Override
        public final Object convert(Object input) {
            CardMto card = (CardMto) input;
            // Active cards get null text; any other status shows the card's own statusText.
            return CardStatusMto.ACTIVE == card.getStatus() ? null : card.getStatusText();
        }
    }

    public static final class StatusColorMapper implements Converter {
        @Override
        public final Object convert(Object input) {
            // INACTIVE gets one colour resource; every other status gets the other.
            return (CardStatusMto) input == CardStatusMto.INACTIVE ? 2131100484 : 2131100548;
        }
    }

    public static final class ExpireDateColorMapper implements Converter {
        @Override
        public final Object convert(Object input) {
            // Dates before today's date get the first colour; today or later get the second.
            return ((LocalDateMto) input).toDate().before(LocalDateMto.now().toDate()) ? 2131100543 : 2131100544;
        }
    }
}
