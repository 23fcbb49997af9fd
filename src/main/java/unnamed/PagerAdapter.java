/*
 * Base pager adapter where subclasses supply the page count and view matching. They must also
 * override instantiateItem and destroyItem, whose defaults throw UnsupportedOperationException.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * Holds the registered data set observers; observer is a separate single reference.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public DataSetObserver observer;

    public PagerAdapter() {
    }

    public abstract int getCount();

    public void finishUpdate(Object container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void destroyItem(View container, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Pages have no title unless a subclass overrides this.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
