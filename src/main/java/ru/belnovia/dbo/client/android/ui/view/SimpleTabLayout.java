/*
 * Turns a TabHost into a layout-driven tab container. Construction inflates the tab layout, reads
 * styled attributes and calls setup(). After that, each visible child added (for example from XML)
 * is moved into the tabcontent frame and gets a tab whose indicator comes from its
 * TabLayoutParams. Those params are built by generateLayoutParams from the child's XML attributes.
 * The selected tab index is written into a TabSavedState on save and reapplied on restore, and
 * setCount and setTabEnabled adjust existing tab indicators by position.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;

import unnamed.TabSavedState;

public class SimpleTabLayout extends TabHost {

    /**
     * Per-child tab settings: label is the tab text and layoutRes is the indicator layout, both
     * filled by generateLayoutParams.
     */
    public static final class TabLayoutParams extends FrameLayout.LayoutParams {
        public int layoutRes;
        public String label;

        @SuppressWarnings({"UnusedDeclaration"})
        public TabLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public TabWidget tabWidget;

    public boolean elevated = true;

    /**
     * Stays true until init finishes; while true, addView hands children straight to TabHost, so
     * the views inflated by init itself are not turned into tabs.
     */
    public boolean initialized = true;
    /**
     * Layout inflated into this host when the XML gives no tab layout attribute; it must contain
     * android.R.id.tabs and android.R.id.tabcontent, since init and addView look them up and cast
     * them.
     */
    public int tabLayoutRes = 2131558804;
    public int tabsWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int defaultTab = 0;

    @SuppressWarnings({"NullableProblems"})
    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SimpleTabLayout(Context context) {
        super(context);
        init(null);
    }

    private void setTabsWidth(int width) {
        ViewGroup.LayoutParams layoutParams = tabWidget.getLayoutParams();
        layoutParams.width = width;
        tabWidget.setLayoutParams(layoutParams);
        requestLayout();
    }

    public final void init(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleTabLayout);
            try {

                this.defaultTab = a.getInteger(2, this.defaultTab);
                this.tabLayoutRes = a.getResourceId(1, this.tabLayoutRes);
                this.elevated = a.getBoolean(0, this.elevated);
                this.tabsWidth = a.getInteger(3, this.tabsWidth);

            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }

        LayoutInflater.from(getContext()).inflate(this.tabLayoutRes, this);

        TabWidget tabs = (TabWidget) findViewById(android.R.id.tabs);
        this.tabWidget = tabs;
        if (this.elevated) {
            // Elevation of 4 dp converted to pixels, e.g. density 2.0 gives 8 px.
            tabs.setElevation(4 * getContext().getResources().getDisplayMetrics().density);
        }

        setTabsWidth(this.tabsWidth);
        // TabHost.setup() looks up the inflated tabs and tabcontent views, so it must follow the
        // inflate; addTab in addView depends on it.
        setup();

        // From here on, visible children added to this host become tabs.
        this.initialized = false;
    }

    // var for addView method
    public int tabCount;

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children that are gone or invisible, or that arrive during init, stay ordinary TabHost
        // children.
        if (this.initialized || child.getVisibility() != View.VISIBLE) {
            // skip other visibility states
            super.addView(child, index, params);
            return;
        }

        FrameLayout contentGroup = (FrameLayout) findViewById(android.R.id.tabcontent);
        contentGroup.addView(child);

        // tabCount is 1-based after this increment and feeds the fallback id, the fallback label
        // and the defaultTab check.
        ++this.tabCount;

        String label = null;
        int layoutRes = 0;

        if (params instanceof TabLayoutParams) {
            TabLayoutParams tabLayoutParams = (TabLayoutParams) params;
            label = tabLayoutParams.label;
            layoutRes = tabLayoutParams.layoutRes;
        }

        if (child.getId() == View.NO_ID) {
            // A child without an id gets the tab number so setContent(id) can find it, e.g. the
            // first tab's content gets id 1.
            child.setId(this.tabCount);
        }
        if (label == null) {
            // Fallback label, e.g. the second tab becomes "Tab 2".
            label = String.format("Tab %d", this.tabCount);
        }

        View indicator;
        int id = child.getId();
        // layoutRes is 0 when params are not TabLayoutParams, so a plain CustomStateButton serves
        // as the indicator.
        if (layoutRes == 0) {
            indicator = new CustomStateButton(getContext());
        } else {
            //noinspection InflateParams
            indicator = LayoutInflater.from(getContext()).inflate(layoutRes, null);

        }
        if (indicator instanceof TextView) {
            ((TextView) indicator).setText(label);
        }
        // The label is also written to an R.id.name view inside an inflated indicator, if one
        // exists.
        TextView view = (TextView) indicator.findViewById(R.id.name);
        if (view != null) {
            view.setText(label);
        }

        TabSpec tag = newTabSpec(label).setIndicator(indicator).setContent(id);
        addTab(tag);

        // defaultTab is compared with the position of the tab just added; a match selects that
        // tab.
        if (this.tabCount - 1 == this.defaultTab) {
            // Example: with defaultTab 1, the second tab is selected as soon as it is added; if
            // defaultTab is beyond the last tab, TabHost keeps its own current tab.
            setCurrentTab(this.tabCount - 1);
        }

    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        TabSavedState<Integer> savedState = new TabSavedState<Integer>(state);
        // Only the current tab index is stored alongside the TabHost state.
        savedState.payload = getCurrentTab();
        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof TabSavedState)) {
            // States not written by onSaveInstanceState pass through unchanged.
            super.onRestoreInstanceState(state);
            return;
        }

        TabSavedState<Integer> savedState = (TabSavedState<Integer>) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The TabHost state is restored first, then the saved tab index is reapplied.
        setCurrentTab((Integer) savedState.payload);
    }

    @Override
    public final FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        final TabLayoutParams layoutParams = new TabLayoutParams(getContext(), attrs);
        // Default indicator layout when the XML sets none; label stays null unless given and later
        // falls back to "Tab n".
        layoutParams.layoutRes = 2131558487;

        Context context = getContext();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutParams);
            try {
                layoutParams.label = a.getString(1);
                layoutParams.layoutRes = a.getResourceId(0, layoutParams.layoutRes);
            } finally {
                a.recycle();
            }
        }
        return layoutParams;
    }

    public void setCount(int position, int count) {
        // A count of 0 shows as an empty string, so the badge is blank; 5 shows as "5".
        setCount(position, count == 0 ? ("") : String.valueOf(count));
    }

    public void setCount(int position, String count) {
        // position must name an existing tab; only an R.id.number view inside its indicator is
        // updated, if present.
        TextView view = (TextView) getTabWidget()
                .getChildTabViewAt(position)
                .findViewById(R.id.number);

        if (view != null) {
            view.setText(count);
        }
    }

    public void setTabEnabled(int position, boolean state) {
        // Enables or disables only the indicator view of the tab at position.
        getTabWidget().getChildTabViewAt(position).setEnabled(state);
    }
}
