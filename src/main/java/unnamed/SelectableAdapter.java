/*
 * A list adapter that wraps each entity in a holder whose ready flag marks it as checked. The
 * selection set seeds these flags when items are submitted, row taps toggle the flags directly,
 * and getSelectedItems joins the selected entities that are not listed with the checked listed
 * ones.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SelectableAdapter<Entity, VH extends BindingViewHolder<Entity>> extends BaseListAdapter<EntityHolder<Entity>, VH> {
    /**
     * Seeds the checked flags. Row taps do not update it, and only setSelection replaces it.
     */
    public Set<Entity> selection = new HashSet();

    /** Selected entities that are not shown, followed by the checked shown ones. */
    public final ArrayList getSelectedItems() {
        ArrayList result = new ArrayList();
        // For example, with the selection {A, B}, A listed and unchecked, and C listed and
        // checked, the result is [B, C].
        ArrayList hiddenSelected = new ArrayList(this.selection);
        ArrayList items = this.items;
        ArrayList shownEntities = new ArrayList();
        for (EntityHolder holder : (ArrayList<EntityHolder>) items) {
            shownEntities.add(holder.entity);
        }
        hiddenSelected.removeAll(shownEntities);
        result.addAll(hiddenSelected);
        new HashSet();
        ArrayList checkedHolders = new ArrayList();
        for (EntityHolder holder : (ArrayList<EntityHolder>) items) {
            if (holder.ready) {
                checkedHolders.add(holder);
            }
        }
        ArrayList checkedEntities = new ArrayList();
        for (EntityHolder holder : (ArrayList<EntityHolder>) checkedHolders) {
            checkedEntities.add(holder.entity);
        }
        result.addAll(checkedEntities);
        return result;
    }

    public final void setSelection(HashSet hashSet) {
        this.selection = hashSet;
        Iterator<EntityHolder<Entity>> it = this.items.iterator();
        while (it.hasNext()) {
            EntityHolder<Entity> next = it.next();
            // The flags of the current holders are rebuilt from the new set before the holders are
            // submitted again.
            next.ready = hashSet.contains(next.entity);
        }
        submitItems(this.items);
    }

    public void deselectAll() {
        Iterator<EntityHolder<Entity>> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().ready = false;
        }
        // Only the flags are cleared and the selection set keeps its entities, so a later
        // selectAll checks them again.
        notifyDataChanged();
    }

    /**
     * The listed items are replaced with new holders for the given entities, and each holder is
     * checked if its entity is in the selection set.
     */
    public final void selectAll(List<Entity> list) {
        Set<Entity> set = this.selection;
        ArrayList arrayList = new ArrayList();
        for (Entity entity : list) {
            arrayList.add(new EntityHolder(entity));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            EntityHolder entityholder = (EntityHolder) it.next();
            entityholder.ready = set.contains(entityholder.entity);
        }
        submitItems(arrayList);
    }

    /**
     * The row shows its entity and, as its activated state, whether it is checked; a tap on the
     * row toggles the check.
     */
    @Override
    public void bindItem(final VH holder, final EntityHolder<Entity> item) {
        holder.bind(item.entity);
        holder.itemView.setActivated(item.ready);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag and the view's activated state change, and no adapter refresh is
                // run.
                item.ready = !item.ready;
                view.setActivated(item.ready);
            }
        });
    }
}
