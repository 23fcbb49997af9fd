/*
 * Subclasses supply createView; the adapter adds each created view to the container as the page
 * object and removes it when the page is destroyed, so isViewFromObject only needs identity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages are views made from its items, one page per item.
 */
public abstract class ItemViewFactory extends PagerAdapter {

    /**
     * Raw and public; change it through setData so that notifyDataSetChanged runs.
     */
    public List items = new ArrayList<>();

    public abstract View createView(Context context, Object item);

    public void setData(List<Object> data) {
        // The list is refilled in place rather than replaced, then the pager is told that the data
        // changed.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container.getContext(), items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt whenever the data changes.
        return POSITION_NONE;
    }
}
