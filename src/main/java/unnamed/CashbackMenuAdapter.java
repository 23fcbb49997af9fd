/*
 * A list adapter for cashback menu items. Each row is inflated from a layout resource, then bound
 * by a view binder that maps item properties onto views. Converters shape a value before it
 * reaches its view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;

public final class CashbackMenuAdapter extends ListAdapter2 {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int field) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CashbackMenuViewHolder(ViewUtils.inflateChild(parent, 2131558471));
    }

    public final class CashbackMenuViewHolder extends HolderBase<CashbackMenuItem> {
        public CashbackMenuViewHolder(View view) {
            super(view);
        }

        @Override
        public final WidgetBinding createBinder(View view) {
            // The builder starts with the icon binding, so the converter set on the next line
            // belongs to the icon.
            BindingBuilder viewBinder = MessageFormatter2.createBuilder(view, CashbackMenuItem.class, "icon", R.id.icon);
            // Each setLastConverter applies to the binding added just before it, so the order of these
            // calls decides which converter each field uses.
            viewBinder.setLastConverter(new ValueConverter(1));
            viewBinder.bindViewProperty(R.id.title, "title");
            viewBinder.bindViewProperty(R.id.description, "description");
            // The action property drives two bindings on the same view, visibility here and click
            // handling below, and each binding gets its own converter.
            viewBinder.bindPropertyResolver("action", ViewProperties.createVisibilityEvent(R.id.action_bar));
            viewBinder.setLastConverter(new PhoneMaskMapper(0));
            viewBinder.bindPropertyResolver("action", ViewProperties.createClickEventWithCount(R.id.action_bar));
            viewBinder.setLastConverter(new CashbackItemTransform());
            // No converter is set after this binding, so actionTitle is bound without one.
            viewBinder.bindViewProperty(R.id.action_bar, "actionTitle");
            return viewBinder.createBinding();
        }
    }

    /**
     * Turns an Action into an ActionClickListener; it serves as the converter for the click
     * binding on the action view.
     */
    public static final class CashbackItemTransform implements Converter {
        @Override
        public final Object convert(Object obj) {
            return new ActionClickListener((Action) obj);
        }
    }
}
