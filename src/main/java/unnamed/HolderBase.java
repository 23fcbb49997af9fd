package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.android.R;

public abstract class HolderBase<Entity> extends RecyclerView.ViewHolder implements BindableHolder<Entity> {

    /**
     * Tag key under which each item view caches its binder. Using it for another tag on the same
     * view would break the cache.
     */
    public static final int binderTagId = R.id.binderIdTag;

    public HolderBase(ViewGroup container, int layoutId) {
        super(ViewUtils.inflateChild(container, layoutId));
    }

    public HolderBase(View itemView) {
        super(itemView);
    }

    /**
     * Returns binding facility for particular view layout.
     *
     * @param itemView inflated item view
     */
    public abstract WidgetBinding createBinder(View itemView);

    @Override
    public void bind(Entity entity) {
        final View view = itemView;
        ValueTransformer binder;
        // the binder is created once per item view and cached in its tag
        if (view.getTag(binderTagId) == null) {
            binder = createBinder(view);
            view.setTag(binderTagId, binder);
        } else {
            binder = (ValueTransformer) view.getTag(binderTagId);
        }
        // reset runs on every bind, so a recycled view picks up the new entity.
        binder.reset(entity);
    }
}
