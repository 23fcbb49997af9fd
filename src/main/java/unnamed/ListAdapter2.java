/*
 * Entity list adapter whose holders bind themselves: the item at each position in items is passed
 * to that holder's bind method.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapter2<Entity, VH extends RecyclerView.ViewHolder & BindableHolder<Entity>> extends EntityListAdapter<Entity, VH> {
    @Override
    public void onBindViewHolder(VH holder, int position) {
        ((BindableHolder) holder).bind(this.items.get(position));
    }
}
