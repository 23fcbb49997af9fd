/*
 * Pairs a page's view with its tab title for TabPagerAdapter, both fixed at construction.
 */
package unnamed;

import android.view.View;

/**
 * One page of a TabPagerAdapter: the view shown and the title of its tab.
 */
public final class TabEntry {

    public final View view;

    public final CharSequence title;

    public TabEntry(View view, CharSequence title) {
        this.view = view;
        this.title = title;
    }
}
