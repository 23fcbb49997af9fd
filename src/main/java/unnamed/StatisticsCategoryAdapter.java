package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticFragment;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategoryMto;

/**
 * Recycler adapter for statistics categories; clicks go to the given category listener.
 */
public final class StatisticsCategoryAdapter extends ListAdapter2 {
    
    public final ItemClickListener categoryListener;
    
    public StatisticsCategoryAdapter(FinancesStatisticFragment.CategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }
    
    @Override
    public final RecyclerView.D e(ViewGroup widget, int i) {
        Intrinsics.checkNotNullParameter("parent", widget);
        // Every view type gets the same category holder.
        return new CategoryViewHolder(widget, this.categoryListener);
    }
    
    /**
     * Binds one StatisticsCategoryMto item; each modifier applies to the binding added right after
     * it.
     */
    public static final class CategoryViewHolder extends HolderBase<StatisticsCategoryMto> {
        
        public final ItemClickListener listener;
        
        public CategoryViewHolder(ViewGroup parent, ItemClickListener categoryClickListener) {
            super(ViewUtils.inflateChild(parent, 2131558540));
            Intrinsics.checkNotNullParameter("parent", parent);
            Intrinsics.checkNotNullParameter("categoryClickListener", categoryClickListener);
            this.listener = categoryClickListener;
        }
        
        @Override
        public BindingResult bindView(View view) {
            BindingBuilder builder = BindingFactory.create(view, "itemView", view, StatisticsCategoryMto.class);
            Preconditions binder = new Preconditions();
            // The whole item view is clickable and bound to the category click event.
            ViewEvent eventOn = MiscUtils.createClickEvent();
            builder.bindWith(binder, eventOn);
            Preconditions binder2 = new Preconditions();
            ItemClickListener clickListener = this.listener;

            // Turns item clicks into calls on the category listener.
            ClickConverter modifier = new ClickConverter(clickListener);
            builder.addModifier(modifier);
            builder.bindById(2131362713, binder2);

            ValueConverter2 valueConverter = new ValueConverter2(view.getContext(), 1);
            SwitchingConverter modifier2 = new SwitchingConverter(view.getContext(), 0);
            // Both converters are attached to the name field bound just below.
            builder.addValueConverter(valueConverter, modifier2);
            builder.bindField(2131362468, "name");

            // Bonus amount view is visible only when bonusAmount holds a value; IntConverter(2)
            // formats the amount.
            builder.bindVisibility("bonusAmount", MiscUtils.createVisibilityEvent(2131361962));
            IntConverter modifier3 = new IntConverter(2);
            builder.addModifier(modifier3);
            builder.bindField(2131361962, "bonusAmount");

            String string2 = view.getContext().getString(2131886961);
            Intrinsics.checkNotNullExpressionValue("getString(...)", string2);
            // The mileAmount text is built through a string resource template.
            StringConverter modifier4 = new StringConverter(string2);
            builder.addModifier(modifier4);
            builder.bindField(2131362427, "mileAmount");

            String string3 = view.getContext().getString(2131886964);
            Intrinsics.checkNotNullExpressionValue("getString(...)", string3);
            // This converter and the IntConverter(2) both apply to the amount field, bound after
            // mileAmount visibility.
            StringConverter modifier5 = new StringConverter(string3);
            builder.addModifier(modifier5);
            builder.bindVisibility("mileAmount", MiscUtils.createVisibilityEvent(2131362427));
            builder.addModifier(new IntConverter(2));
            builder.bindField(2131361902, "amount");

            // Amounts are shown in rubles regardless of the item.
            CurrencyConverter modifier6 = new CurrencyConverter(CurrencyMto.RUB);
            builder.addValueConverter(modifier6);
            return builder.build();
        }
    }
}
