/*
 * Builds the rows of a widget settings list, where each row shows a widget type's title and a
 * switch bound to that item's visible flag. onCreateViewHolder inflates the row layout and injects
 * the new holder. The holder's binder sends widgetType through WidgetTypeTitleMapper to get the
 * title text. bind stores the current item, attaches a VisibilityCheckListener built from the
 * holder to the switch, then passes the item to the base binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetSettingsMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetTypeMto;

public final class MyOfficeWidgetSettingsAdapter
    extends ListAdapter2<MyOfficeWidgetSettingsMto, HolderBase<MyOfficeWidgetSettingsMto>>
{
    @Override
    public final HolderBase onCreateViewHolder(ViewGroup parent, int viewType)
    {
        WidgetSettingsHolder holder = new WidgetSettingsHolder(
            ViewUtils.inflateChild(parent, R.layout.item_my_office_widget_settings));
        // Injection receives holder.itemView, so it can only run once the holder has been built
        // around the inflated row.
        InjectionHelper.injectInstance(holder, WidgetSettingsHolder.class, holder.itemView);

        return holder;
    }

    public final class WidgetSettingsHolder extends HolderBase
    {
        public MyOfficeWidgetSettingsMto settings;

        public WidgetSettingsHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public final WidgetBinding createBinder(View itemView)
        {
            BindingBuilder builder = new BindingBuilder(itemView);
            builder.setBeanClass(MyOfficeWidgetSettingsMto.class);
            builder.bindViewProperty(R.id.tv_my_office_widget_settings_name, "widgetType");
            // This converter sits right after the widgetType binding and turns the enum value into
            // the title text shown in the name view.
            builder.setLastConverter(new WidgetTypeTitleMapper(itemView.getContext()));
            builder.bindViewProperty(R.id.my_office_widget_settings_visible_switch, "visible");
            return builder.createBinding();
        }

        @Override
        public final void bind(Object value)
        {
            // The item is stored first, so the holder already refers to the current settings when
            // the listener is created from it and the base binding runs.
            settings = (MyOfficeWidgetSettingsMto)value;
            ((SwitchCompat)itemView.findViewById(R.id.my_office_widget_settings_visible_switch))
                .setOnCheckedChangeListener(new VisibilityCheckListener(this));
            super.bind(settings);
        }
    }

    /**
     * Turns a MyOfficeWidgetTypeMto into its display title and keeps a Context only to read string
     * resources.
     */
    public static final class WidgetTypeTitleMapper implements Converter
    {
        public final Context context;

        public WidgetTypeTitleMapper(Context context)
        {
            this.context = context;
        }

        // Title string resource for each widget type
        public static final HashMap<MyOfficeWidgetTypeMto, Integer> WIDGET_TITLE_RES_IDS;
        /**
         * Filled once at class load with nine widget types; convert rejects any type that is not a
         * key here.
         */
        static
        {
            HashMap<MyOfficeWidgetTypeMto, Integer> map = new HashMap<>();
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(MyOfficeWidgetTypeMto.PERSONAL_MANAGER, R.string.my_office_page_title_personal_manager);
            map.put(MyOfficeWidgetTypeMto.PROMOTIONS, R.string.my_office_page_title_promotions);
            map.put(MyOfficeWidgetTypeMto.CURRENCY_RATES, R.string.my_office_page_title_currency_rates);
            map.put(MyOfficeWidgetTypeMto.TRANSACTION_HISTORY, R.string.my_office_page_title_transaction_history);
            map.put(MyOfficeWidgetTypeMto.CARDS, R.string.cards_title);
            map.put(MyOfficeWidgetTypeMto.DEPOSITS, R.string.deposits_title);
            map.put(MyOfficeWidgetTypeMto.LOANS, R.string.loans_title);
            map.put(MyOfficeWidgetTypeMto.ACCOUNTS, R.string.accounts_title);
            map.put(MyOfficeWidgetTypeMto.INVESTMENTS, R.string.my_office_page_title_investments);
            WIDGET_TITLE_RES_IDS = map;
        }

        @Override
        public final Object convert(Object value)
        {
            MyOfficeWidgetTypeMto widgetType = (MyOfficeWidgetTypeMto)value;
            // A type missing from the map, such as an enum constant added later, fails here with
            // IllegalArgumentException rather than at the unboxing below.
            if (!WIDGET_TITLE_RES_IDS.containsKey(widgetType))
            {
                throw new IllegalArgumentException("Unexpected widget type " + widgetType.getClass().getName());
            }

            // The containsKey check above ensures a non-null Integer to unbox; for example, CARDS
            // gives R.string.cards_title, which getString resolves through the context's
            // resources.
            int titleResId = WIDGET_TITLE_RES_IDS.get(widgetType);
            return context.getString(titleResId);
        }
    }
}
