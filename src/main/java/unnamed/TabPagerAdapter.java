/*
 * Feeds a ViewPager with views that already exist, one TabEntry per page. instantiateItem adds the
 * entry's view to the pager and returns the view itself as the page key, which is why
 * isViewFromObject compares by identity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over ready-made views, one per tab; the tab titles come from the entries.
 */
public final class TabPagerAdapter extends PagerAdapter {

    /**
     * After this list changes, notifyDataSetChanged must be called, as PagerAdapter requires.
     */
    public List<TabEntry> tabs = new ArrayList<>();

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = tabs.get(position).view;
        // A view can have only one parent, so the pager must have removed it through destroyItem
        // before this position is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached and stays in tabs, so the same page can be shown again later.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
