/*
 * Hosts child views as tabbed pages: after setup, each added child goes into a content frame and
 * its title into a list, and once inflation ends one tab header is built per title. The binding's
 * second view is used as the TabLayout and its first as the content frame, and tabTitles and
 * contentViews share indices with tab positions. Selecting a tab shows the matching page and hides
 * the rest. The selected position is kept across state save and restore.
 */
package ru.belnovia.dbo.client.android.ui.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.R;

import unnamed.StringUtils;
import unnamed.FieldViewBinding;
import unnamed.TabLayoutParams;
import unnamed.TabSavedState;
import unnamed.ViewUtils;

public class TabViewer extends FrameLayout {

    public final FieldViewBinding binding;

    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList<View> contentViews = new ArrayList<>();
    public TabSelectedListener tabSelectedListener = new DefaultTabSelectedListener();
    public int tabLayoutRes;

    /**
     * While true, addView hands children straight to FrameLayout instead of treating them as
     * pages; the Context-only constructor never calls readAttributes, so there it never becomes
     * false and no selection listener is attached.
     */
    public boolean initializing = true;
    /**
     * Next id for pages that have none, counting up from 0 within this instance.
     */
    public int nextViewId = 0;

    public TabViewer(Context context) {
        super(context);
        binding = FieldViewBinding.inflateTabLayout(LayoutInflater.from(getContext()), this);
    }

    public TabViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FieldViewBinding.inflateTabLayout(LayoutInflater.from(getContext()), this);
        readAttributes(context, attrs);
    }

    public TabViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = FieldViewBinding.inflateTabLayout(LayoutInflater.from(getContext()), this);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in finally, so it is released even if reading the attribute
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabViewer, 0, 0);
        try {
            // layout used for a single tab header
            tabLayoutRes = typedArray.getResourceId(0, 2131558822);
        } finally {
            typedArray.recycle();
        }
        ((TabLayout) binding.second).addOnTabSelectedListener(new TabSelectedAdapter());
        // Cleared only after the listener is attached, so every child added from here on becomes a
        // page.
        initializing = false;
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        if (initializing) {
            super.addView(child, params);
        } else {
            if (child.getId() == View.NO_ID) {
                child.setId(nextViewId);
                nextViewId++;
            }
            ((FrameLayout) binding.first).addView(child);
            // The cast relies on params made by generateLayoutParams; other LayoutParams types
            // throw ClassCastException. Title and view are appended together, so index i of both
            // lists belongs to tab i.
            TabLayoutParams tabParams = (TabLayoutParams) params;
            tabTitles.add(tabParams.title);
            contentViews.add(child);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Tabs are built only here, so pages added after inflation get a content slot but no tab
        // header.
        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            // Blank titles fall back to a numbered label, e.g. the third page becomes "TAB 2".
            if (StringUtils.isBlank(title)) {
                title = "TAB " + i;
            }
            TabLayout tabLayout = (TabLayout) binding.second;
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = ViewUtils.inflateDetached(getContext(), tabLayoutRes);
            TextView titleView = (TextView) tabView.findViewById(2131362301);
            TextView subtitleView = (TextView) tabView.findViewById(2131362062);
            if (!StringUtils.isBlank(title)) {
                titleView.setText(title);
            }
            if (!StringUtils.isBlank(null)) {
                subtitleView.setText(null);
            }
            tab.setCustomView(tabView);
            // Only the first tab is added as selected, which, with the listener attached, hides
            // every page but the first.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below, whose payload is the selected
        // position.
        TabSavedState<Integer> savedState = (TabSavedState<Integer>) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setSelectedTab(savedState.payload);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        TabSavedState<Integer> savedState = new TabSavedState<>(super.onSaveInstanceState());
        // getSelectedTabPosition gives -1 when no tab is selected; restoring that finds no tab and
        // changes nothing.
        savedState.payload = ((TabLayout) binding.second).getSelectedTabPosition();
        return savedState;
    }

    /**
     * <p>Устанавливает текущую вкладку по позиции.</p>
     * @param position Индекс вкладки
     */
    public void setSelectedTab(int position) {
        TabLayout tabLayout = (TabLayout) binding.second;
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // A position with no tab, such as -1 or one past the end, leaves the selection as it is.
        if (tab != null) {
            TabLayout tabLayout2 = tab.parent;
            if (tabLayout2 == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            } else {
                tabLayout2.selectTab(tab, true);
            }
        }
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }


    public List<View> getContentViews() {
        return contentViews;
    }

    @Override
    public final FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        TabLayoutParams tabLayoutParams = new TabLayoutParams(getContext(), attrs);
        if (attrs != null) {
            Context context = getContext();
            int[] resourceDeclareables = TabLayoutParams.ATTRS;
            TypedArray typedArray = context.obtainStyledAttributes(attrs, resourceDeclareables);
            TypedValue value = new TypedValue();
            // The loop ends at the first tab_name or tab_layout index, so a title is set only when
            // tab_name comes before tab_layout in the returned indices.
            for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
                int index = typedArray.getIndex(i);
                typedArray.getValue(index, value);
                int resourceId = resourceDeclareables[index];
                if (resourceId == R.attr.tab_name) {
                    String value_ = value.string.toString();
                    tabLayoutParams.title = value_;
                    break;
                } else if (resourceId == R.attr.tab_layout) {
                    break;
                }
            }
            typedArray.recycle();
        }
        return tabLayoutParams;
    }

    public static final class DefaultTabSelectedListener implements TabSelectedListener {
    }

    public interface TabSelectedListener {
    }

    /**
     * Turns TabLayout selection into page visibility; the tab's position indexes contentViews
     * directly.
     */
    public final class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {
        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            View tabView = contentViews.get(position);
            // Every child of the content frame is set visible or gone, so only the page matching
            // the selected tab stays shown.
            for (int i = 0; i < ((FrameLayout) binding.first).getChildCount(); i++) {
                View childView = ((FrameLayout) binding.first).getChildAt(i);
                boolean isCurrent = childView == tabView;
                ViewUtils.setVisibleOrGone(isCurrent, childView);
            }
            TabSelectedListener listener = tabSelectedListener;
            // Dereferences the listener, so a null passed to setTabSelectedListener makes tab
            // selection throw NullPointerException.
            listener.getClass();
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
