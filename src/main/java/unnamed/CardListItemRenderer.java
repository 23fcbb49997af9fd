package unnamed;

import android.content.Context;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.CardStatusMto;

/**
 * Renders a card list row; every call inflates a fresh detached view instead of reusing one.
 */
public final class CardListItemRenderer extends CustomListView.ListDataAdapter<CardMto> {

    public final Context context;

    public CardListItemRenderer(Context context) {
        this.context = context;
    }

    @Override
    public final View getItemView(int position) {
        View itemView = ViewUtils.inflateDetached(context, R.layout.list_item_card);
        NullChecks.checkNotNull(itemView);

        BindingBuilder binder = new BindingBuilder<>(itemView);
        binder.forType(CardMto.class);

        // Order matters: each map or mapWith call applies to the binding declared just before it,
        // so reordering lines pairs converters with the wrong views.
        binder.bindViewId(R.id.card_avatar, new Checks());
        binder.map(new ModeMapper(1));
        binder.bindProperty(R.id.card_number, "number");
        binder.bindProperty(R.id.card_expire_date, "expireDate");
        // Expiry date is shown as two-digit month and year, e.g. March 2027 becomes 03/27.
        binder.mapWith(new PropertyMapper(), new DateFormatConverter("MM/yy"));
        binder.bindProperties(ListFactory.listOf("balance", "currency"), R.id.card_balance);
        binder.map(new AmountSignFormatter(context, AmountSignFormatter.SignMode.ONLY_MINUS));
        binder.into(new Checks(), MiscUtils.createVisibilityEvent(R.id.card_status));
        // Status visibility is true only for a non-active card that has status text.
        binder.map(new ActiveCardFilter());
        binder.bindProperty(R.id.card_status, "status");
        binder.map(new StatusMapper());
        binder.bindPropertyInto("loyaltyProgram.enabled", MiscUtils.createVisibilityEvent(R.id.card_discount));
        binder.into(new Checks(), MiscUtils.createClickEvent());
        binder.map(new ActionMapper(context));
        binder.into(new Checks(), new ViewFinder(17));

        binder.build().bind(getItem(position));

        return itemView;
    }

    /**
     * Показывает статус, если карта не активна и у нее есть текст статуса.
     */
    public static final class ActiveCardFilter implements Converter {
        @Override
        public final Object convert(Object o) {
            CardMto card = (CardMto) o;
            NullChecks.checkParameter("card", card);
            // A non-active card with null status text stays hidden.
            return (
                    card.getStatus() != CardStatusMto.ACTIVE
                            && card.getStatusText() != null
            );
        }
    }

    public static final class ActionMapper implements Converter {

        public final Context context;

        public ActionMapper(Context context) {
            NullChecks.checkParameter("context", context);
            this.context = context;
        }

        @Override
        public final Object convert(Object o) {
            CardMto input = (CardMto) o;
            NullChecks.checkParameter("input", input);
            // Each conversion creates a new action bound to this mapper and the card.
            return new CardAction(0, this, input);
        }
    }

}
