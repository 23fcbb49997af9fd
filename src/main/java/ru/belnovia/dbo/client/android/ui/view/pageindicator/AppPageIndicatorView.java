package ru.belnovia.dbo.client.android.ui.view.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.rd.StaticPageIndicatorView;

public final class AppPageIndicatorView extends StaticPageIndicatorView {
    public ViewPager.j pageListener;

    public AppPageIndicatorView(Context context) {
        super(context);
        initialize();
    }

    @Override
    public final void b(final int position) {
        pageListener.b(position);
    }

    @Override
    public final void c(final int state) {
        super.c(state);
        pageListener.c(state);
    }

    @Override
    public final void d(final float positionOffset, final int position,
                        final int positionOffsetPixels) {
        super.d(positionOffset, position, positionOffsetPixels);
        pageListener.d(positionOffset, position, positionOffsetPixels);
    }

    public final void initialize() {
        // The listener is set at construction and a null is replaced in the setter, so the
        // overrides can call it without a null check.
        pageListener = new ViewPager.n();
        // Saving state is turned off, so the indicator does not restore its own selection and only
        // follows what it is given.
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        // The indicator starts with no pages until setCount is called.
        setCount(0);
    }

    public void setCurrentItem(final int position) {
        setSelection(position);
    }

    public void setOnPageChangeListener(final ViewPager.j listener) {
        // A null listener is replaced with a ViewPager.n instance, so pageListener is never null.
        pageListener = listener == null ? new ViewPager.n() : listener;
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
