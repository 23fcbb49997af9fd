package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;

/**
 * Adapter for the cashback menu; each row binds icon, title, description and action.
 */
public final class CashbackMenuAdapter extends ListAdapter2 {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int field) {
        Intrinsics.checkNotNullParameter("parent", parent);
        return new CashbackMenuViewHolder(ViewUtils.inflateChild(parent, 2131558471));
    }

    public final class CashbackMenuViewHolder extends HolderBase<CashbackMenuItem> {
        public CashbackMenuViewHolder(View view) {
            super(view);
        }

        @Override
        public final BindingResult createBinding(View view) {
            BindingBuilder viewBinder = MessageFormatter2.createBuilder(view, CashbackMenuItem.class, "icon", R.id.icon);
            // Each setConverter applies to the bindings that follow it, so the order of these
            // calls decides which converter each field uses.
            viewBinder.setConverter(new ValueConverter(1));
            viewBinder.bind(R.id.title, "title");
            viewBinder.bind(R.id.description, "description");
            // The same action field drives both the visibility and the click binding of
            // action_bar.
            viewBinder.bindEvent("action", MiscUtils.createVisibilityEvent(R.id.action_bar));
            viewBinder.setConverter(new PhoneMaskMapper(0));
            viewBinder.bindEvent("action", MiscUtils.createClickEventWithCount(R.id.action_bar));
            viewBinder.setConverter(new CashbackItemTransform());
            viewBinder.bind(R.id.action_bar, "actionTitle");
            return viewBinder.build();
        }
    }

    public static final class CashbackItemTransform implements Converter {
        @Override
        public final Object convert(Object obj) {
            return new ActionWrapper(1, (Action) obj);
        }
    }
}
