/*
 * The constructor inflates the row and builds its binding once. bind then reuses that binding for
 * every entity shown in the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that inflates its layout into the parent list and binds an entity to its views
 * through the binding that the subclass builds for the row.
 */
public abstract class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    public final WidgetBinding<T> binding;

    /**
     * The binding is built here, from the constructor, so createBinding must not read fields of
     * the subclass.
     */
    public BindingViewHolder(ViewGroup parent, int layoutId) {
        // Passing false leaves adding the view to RecyclerView, while the parent still supplies
        // the layout parameters.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // This runs before the subclass constructor body, so subclass fields still hold their
        // default values here.
        binding = createBinding(itemView);
    }

    public abstract WidgetBinding<T> createBinding(View itemView);

    public void bind(T entity) {
        binding.reset(entity);
    }
}
