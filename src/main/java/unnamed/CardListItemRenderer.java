/*
 * Builds a new row view for each card at a given position and binds fields of the CardMto to its
 * child views through a BindingBuilder. It then pushes the card at that position into the binding.
 * Each binding is followed by the converter that transforms its value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.CardStatusMto;

public final class CardListItemRenderer extends CustomListView.ListDataAdapter<CardMto> {

    public final Context context;

    public CardListItemRenderer(Context context) {
        this.context = context;
    }

    @Override
    public final View getItemView(int position) {
        // A fresh detached view is inflated on every call, so no previously built row is reused.
        View itemView = ViewUtils.inflateDetached(context, R.layout.list_item_card);
        // This throws if inflation returned null.
        Intrinsics.checkNotNull(itemView);

        BindingBuilder binder = new BindingBuilder<>(itemView);
        // The bean class lets the property paths below, such as "number" and "status", resolve
        // against CardMto.
        binder.setBeanClass(CardMto.class);

        // Order matters: each setLastConverter or setConverters call applies to the binding declared just before it,
        // so reordering lines pairs converters with the wrong views.
        binder.bindViewResolver(R.id.card_avatar, new BeanResolver());
        binder.setLastConverter(new ModeMapper(1));
        binder.bindViewProperty(R.id.card_number, "number");
        binder.bindViewProperty(R.id.card_expire_date, "expireDate");
        // The LocalDate is first turned into a Date, then formatted as a two-digit month and a
        // two-digit year.
        binder.setConverters(new BindingBuilder.LocalDateToDate(), new DateFormatConverter("MM/yy"));
        // Balance and currency are read together so the formatter can render an amount with its
        // currency.
        binder.bindViewProperties(PropertyPaths.of("balance", "currency"), R.id.card_balance);
        binder.setLastConverter(new AmountSignFormatter(context, AmountSignFormatter.SignMode.ONLY_MINUS));
        // The visibility of the status view depends on the whole card, not on one field, so a
        // BeanResolver feeds ActiveCardFilter.
        binder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(R.id.card_status));
        binder.setLastConverter(new ActiveCardFilter());
        binder.bindViewProperty(R.id.card_status, "status");
        binder.setLastConverter(new StatusMapper());
        // The discount view's visibility comes straight from the nested loyaltyProgram.enabled
        // flag.
        binder.bindPropertyResolver("loyaltyProgram.enabled", ViewProperties.createVisibilityEvent(R.id.card_discount));
        // The click listener is built from the whole card by ActionMapper.
        binder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
        binder.setLastConverter(new ActionMapper(context));
        binder.bindResolvers(new BeanResolver(), new ViewFinder(17));

        // The binding is created only after all declarations, then reset with the item to fill
        // every view.
        binder.createBinding().reset(getItem(position));

        return itemView;
    }

    /**
     * Показывает статус, если карта не активна и у нее есть текст статуса.
     */
    public static final class ActiveCardFilter implements Converter {
        @Override
        public final Object convert(Object o) {
            // For example, an ACTIVE card gives false. A non-active card with status text gives
            // true, and one without status text gives false.
            CardMto card = (CardMto) o;
            // This throws if the card is null.
            Intrinsics.checkNotNullParameter(card, "card");
            return (
                    card.getStatus() != CardStatusMto.ACTIVE
                            && card.getStatusText() != null
            );
        }
    }

    public static final class ActionMapper implements Converter {

        public final Context context;

        public ActionMapper(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public final Object convert(Object o) {
            CardMto input = (CardMto) o;
            Intrinsics.checkNotNullParameter(input, "input");
            // The handler is created with mode 0 and keeps this mapper, and so its context,
            // together with the clicked card.
            return new ClickHandler8(0, this, input);
        }
    }

}
