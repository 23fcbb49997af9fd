/*
 * Creates dashboard widgets by type and records them. A static map sends four types to their
 * widget classes. Any other type is turned into a product category by its enum name, and its
 * product widget is also stored by category. Every creation runs under one static WidgetLock
 * shared by all instances, and each result is cached by type in the instance's widgetCache.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.DiscountsWidget;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.currency.RatesWidget;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerWidget;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.payments.PaymentsWidget;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetTypeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Реестр доступных виджетов.
 */
public final class WidgetRegistry {
    /**
     * Классы виджетов по их типам.
     */
    public static final HashMap widgetClassByType;
    /**
     * Типы виджетов, используемые по умолчанию.
     */
    public static final TreeSet<MyOfficeWidgetTypeMto> defaultWidgetTypes;
    /**
     * Блокировка.
     */
    public static final WidgetLock lock;

    static {
        HashMap aMap = new HashMap();
        Preconditions.checkNotNull(aMap, "Map must not be null!");
        aMap.put(MyOfficeWidgetTypeMto.PERSONAL_MANAGER, PersonalManagerWidget.class);
        aMap.put(MyOfficeWidgetTypeMto.PROMOTIONS, DiscountsWidget.class);
        aMap.put(MyOfficeWidgetTypeMto.CURRENCY_RATES, RatesWidget.class);
        aMap.put(MyOfficeWidgetTypeMto.TRANSACTION_HISTORY, PaymentsWidget.class);

        // The map holds four types, and none of the five default types are among them, so the
        // defaults go down the product path of createWidget.
        widgetClassByType = aMap;
        // TreeSet orders the enum constants by their declaration order.
        defaultWidgetTypes = new TreeSet<>(Arrays.asList(MyOfficeWidgetTypeMto.ACCOUNTS,
                MyOfficeWidgetTypeMto.CARDS,
                MyOfficeWidgetTypeMto.DEPOSITS,
                MyOfficeWidgetTypeMto.INVESTMENTS,
                MyOfficeWidgetTypeMto.LOANS));
        lock = new WidgetLock();
    }

    /**
     * Фабрика виджетов.
     */
    public final WidgetFactory widgetFactory;
    /**
     * Добавленные виджеты.
     */
    public final HashMap widgetCache = new HashMap();
    /**
     * Контекст.
     */
    public final Context context;

    public WidgetRegistry(final Context context) {
        this.context = context;
        widgetFactory = new WidgetFactory(context);
    }

    /**
     * Виджеты продуктов по категориям.
     */
    public final HashMap<ProductCategory, ProductWidget<ProductMto>> productsWidgetsRegistry = new HashMap<>();

    /**
     * A type with a widget class gets that widget; the product types get a product widget, which is
     * also kept by its category for the product list.
     */
    public Refreshable createWidget(final MyOfficeWidgetTypeMto type) {
        // The lock is static, so creation is serialized across all registries. The finally block
        // releases it even when the factory or valueOf throws.
        lock.lock();
        try {
            final Refreshable widget;
            final Class<?> widgetClass = (Class<?>) widgetClassByType.get(type);
            // A null class means the type is not one of the four mapped types.
            if (widgetClass != null) {
                widget = widgetFactory.createWidget(widgetClass);
            } else {
                // valueOf throws IllegalArgumentException unless ProductCategory has a constant
                // with the same name; for example, type ACCOUNTS needs category ACCOUNTS.
                final ProductCategory category = ProductCategory.valueOf(type.name());
                final ProductWidget<ProductMto> productWidget = widgetFactory.createProductWidget(category);
                // A later widget for the same category replaces the earlier one in this map.
                productsWidgetsRegistry.put(category, productWidget);
                widget = productWidget;
            }
            // Keyed by type, so creating the same type twice keeps only the latest widget in the
            // cache.
            widgetCache.put(type, widget);
            return widget;
        } finally {
            lock.unlock();
        }
    }
}
