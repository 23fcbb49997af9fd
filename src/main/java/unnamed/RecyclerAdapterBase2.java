/*
 * Adapter over ListBackedAdapter's items that produces a single kind of row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of entities with one kind of row; each row shows its entity through BindableHolder.
 */
public abstract class RecyclerAdapterBase2<Entity, VH extends RecyclerView.ViewHolder> extends ListBackedAdapter<Entity, VH> {

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row comes from the one-argument factory; the cast to VH is
        // unchecked.
        return (VH) onCreateViewHolder(parent);
    }

    /**
     * Every holder must implement BindableHolder; binding casts it and passes it the entity at
     * that position.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        ((BindableHolder) holder).bind(items.get(position));
    }
}
