/*
 * Base for adapters that need a Context: it stores a non-null context and one click listener for
 * subclasses, and reports a single view type for every item.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.view.View;

public abstract class ContextAdapter<T> implements ViewAdapter<T> {
    public final Context context;
    public View.OnClickListener clickListener;

    public ContextAdapter(Context context2) {
        // A null context throws here, so the context field is never null once the object is built.
        Preconditions.checkNotNull(context2, "context must be not null!");
        this.context = context2;
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public final int getItemViewType(Object obj) {
        // Every item maps to type 0, which matches the count of 1 below; changing one without the
        // other breaks the pairing.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }
}
