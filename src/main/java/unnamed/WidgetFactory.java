/*
 * Builds dashboard widgets for a context kept from construction. Plain widgets are made by
 * reflection from their class, while product widgets are made directly and bound to one section
 * per product category. Section titles come from string resources chosen through the widget-type
 * title map and read with the same context.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetTypeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Фабрика виджетов.
 */
public final class WidgetFactory {
    public final Context context;

    public WidgetFactory(final Context context) {
        this.context = context;
    }

    /**
     * Widget classes are views built from a context alone.
     */
    public Refreshable createWidget(final Class<?> widgetClass) {
        // getConstructor finds only a public constructor taking exactly a Context; a class without
        // one, or whose constructor throws, ends in the IllegalStateException below, and a class
        // that is not Refreshable fails the cast with ClassCastException.
        try {
            return (Refreshable) widgetClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create widget " + widgetClass.getName(), e);
        }
    }

    /**
     * A product widget gets its title, its rows, the action that orders a new product of its kind
     * and its advertising place.
     */
    public ProductWidget<ProductMto> createProductWidget(final ProductCategory category) {
        final ProductWidget widget = new ProductWidget(context);
        // Each case pairs the title of its server widget type with a row renderer, an order action
        // and an advertising place of the same kind; for example LOANS gets the LOANS title,
        // LoanItemFactory rows and OrderLoanAction.
        switch (category) {
            case CARDS:
                widget.bindSection(title(MyOfficeWidgetTypeMto.CARDS), new CardListItemRenderer(context),
                        new OrderCardAction(context), AdvertisingPlaceMto.cards);
                break;
            case DEPOSITS:
                widget.bindSection(title(MyOfficeWidgetTypeMto.DEPOSITS), new ProductRowAdapter(context),
                        new OrderDepositAction(context), AdvertisingPlaceMto.deposits);
                break;
            case LOANS:
                widget.bindSection(title(MyOfficeWidgetTypeMto.LOANS), new LoanItemFactory(context),
                        new OrderLoanAction(context), AdvertisingPlaceMto.loans);
                break;
            case ACCOUNTS:
                widget.bindSection(title(MyOfficeWidgetTypeMto.ACCOUNTS), new AccountListAdapter(context, AccountType.REGULAR),
                        new AccountOrderAction(context), AdvertisingPlaceMto.accounts);
                break;
            // Any category not matched above, INVESTMENTS included, gets the investments section
            // with investment accounts.
            default:
                widget.bindSection(title(MyOfficeWidgetTypeMto.INVESTMENTS), new AccountListAdapter(context, AccountType.INVESTMENT),
                        new OrderBrokerageAction(context), AdvertisingPlaceMto.investments);
                break;
        }
        return widget;
    }

    public String title(final MyOfficeWidgetTypeMto type) {
        return context.getString(MyOfficeWidgetSettingsAdapter.WidgetTypeTitleMapper.WIDGET_TITLE_RES_IDS.get(type));
    }
}
