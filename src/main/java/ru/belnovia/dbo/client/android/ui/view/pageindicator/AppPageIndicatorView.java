/*
 * Wraps a StaticPageIndicatorView so that every ViewPager page-change callback also reaches a
 * replaceable pageListener. Each constructor calls initialize(), which installs a no-op listener,
 * turns off state saving and starts with zero pages. Scroll and scroll-state events go to the base
 * indicator first and then to the listener. setCurrentItem maps straight onto setSelection.
 */
package ru.belnovia.dbo.client.android.ui.view.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.rd.StaticPageIndicatorView;

public final class AppPageIndicatorView extends StaticPageIndicatorView {
    /**
     * initialize() starts this as a no-op SimpleOnPageChangeListener, and setOnPageChangeListener
     * swaps null for the same, so the callbacks below can call it without a check.
     */
    public ViewPager.OnPageChangeListener pageListener;

    public AppPageIndicatorView(Context context) {
        super(context);
        initialize();
    }

    @Override
    public final void onPageSelected(final int position) {
        // The selection is passed only to pageListener; the base indicator's onPageSelected is not
        // called here.
        pageListener.onPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        super.onPageScrollStateChanged(state);
        pageListener.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset,
                        final int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public final void initialize() {
        pageListener = new ViewPager.SimpleOnPageChangeListener();
        // Both flags are cleared, so the indicator keeps no count or selection across a save and
        // restore; the owner has to set them again.
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        // The indicator shows no pages until the caller sets a count.
        setCount(0);
    }

    public void setCurrentItem(final int position) {
        setSelection(position);
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // A null listener is replaced with a SimpleOnPageChangeListener, so pageListener is never null.
        pageListener = listener == null ? new ViewPager.SimpleOnPageChangeListener() : listener;
    }

    public AppPageIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AppPageIndicatorView(final Context context, final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }
}
