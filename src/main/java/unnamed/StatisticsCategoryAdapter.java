/*
 * List adapter for statistics categories. Each row is a CategoryViewHolder that inflates its
 * layout into the parent and describes its views declaratively: createBinder adds bindings to a
 * BindingBuilder one by one, each followed by the converter for it, and the resulting
 * WidgetBinding maps a StatisticsCategoryMto onto the row. Row clicks go through ClickConverter to
 * the OnCategoryClickListener given to the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticFragment;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategoryMto;

public final class StatisticsCategoryAdapter extends ListAdapter2 {
    
    public final OnCategoryClickListener categoryListener;
    
    /**
     * The fragment's CategoryClickListener is stored as an OnCategoryClickListener, so it has to
     * implement that type.
     */
    public StatisticsCategoryAdapter(FinancesStatisticFragment.CategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup widget, int i) {
        Intrinsics.checkNotNullParameter(widget, "parent");
        return new CategoryViewHolder(widget, this.categoryListener);
    }
    
    /**
     * Binds one StatisticsCategoryMto item; each converter applies to the binding added right before
     * it.
     */
    public static final class CategoryViewHolder extends HolderBase<StatisticsCategoryMto> {
        
        public final OnCategoryClickListener listener;
        
        public CategoryViewHolder(ViewGroup parent, OnCategoryClickListener categoryClickListener) {
            // The layout is inflated from the parent before the null checks below run.
            super(ViewUtils.inflateChild(parent, 2131558540));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(categoryClickListener, "categoryClickListener");
            this.listener = categoryClickListener;
        }
        
        @Override
        public WidgetBinding createBinder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(StatisticsCategoryMto.class);
            BeanResolver binder = new BeanResolver();
            MarkerResolver eventOn = ViewProperties.createClickEvent();
            // The click event is bound first, so the ClickConverter set next turns the bound
            // category into the row's click handler.
            builder.bindResolvers(binder, eventOn);
            BeanResolver binder2 = new BeanResolver();
            OnCategoryClickListener clickListener = this.listener;

            ClickConverter modifier = new ClickConverter(clickListener);
            builder.setLastConverter(modifier);
            // binder2 is bound to a view here and receives the two converters set right after.
            builder.bindViewResolver(2131362713, binder2);

            ValueConverter2 valueConverter = new ValueConverter2(view.getContext(), 1);
            SwitchingConverter modifier2 = new SwitchingConverter(view.getContext(), 0);
            // Both converters are attached to the colour mark bound just above.
            builder.setConverters(valueConverter, modifier2);
            // The name binding gets no converter of its own.
            builder.bindViewProperty(2131362468, "name");

            // Bonus amount view is visible only when bonusAmount holds a value; PhoneMaskMapper(0)
            // tells whether it does.
            builder.bindPropertyResolver("bonusAmount", ViewProperties.createVisibilityEvent(2131361962));
            PhoneMaskMapper modifier3 = new PhoneMaskMapper(0);
            builder.setLastConverter(modifier3);
            builder.bindViewProperty(2131361962, "bonusAmount");

            // The template is loaded through the item view's context, so it follows that context's
            // resources.
            String string2 = view.getContext().getString(2131886961);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The bonusAmount text is built through a string resource template.
            OptionalValueFormatter modifier4 = new OptionalValueFormatter(string2);
            builder.setLastConverter(modifier4);
            builder.bindViewProperty(2131362427, "mileAmount");

            String string3 = view.getContext().getString(2131886964);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            // This converter builds the mileAmount text; the PhoneMaskMapper(0) applies to the
            // mileAmount visibility.
            OptionalValueFormatter modifier5 = new OptionalValueFormatter(string3);
            builder.setLastConverter(modifier5);
            builder.bindPropertyResolver("mileAmount", ViewProperties.createVisibilityEvent(2131362427));
            builder.setLastConverter(new PhoneMaskMapper(0));
            builder.bindViewProperty(2131361902, "amount");

            AmountConverter modifier6 = new AmountConverter(CurrencyMto.RUB);
            // The amount converter is fixed to CurrencyMto.RUB.
            builder.setLastConverter(modifier6);
            return builder.createBinding();
        }
    }

    /**
     * Turns a category into the click listener of its row, which tells the listener the category's
     * id.
     */
    public static final class ClickConverter implements Converter {

        public final OnCategoryClickListener listener;

        public ClickConverter(OnCategoryClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final Object convert(Object value) {
            // Each conversion makes a new ClickAction with first argument 0, pointing back to this
            // converter and holding the value cast to StatisticsCategoryMto; a value of another
            // type fails the cast.
            return new ClickAction(0, this, (StatisticsCategoryMto) value);
        }
    }
}
