package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.PageIndicatorObserver;

/**
 * Stands in for the page indicator library's StaticPageIndicatorView (no registry serves it): a row
 * of dots, one per page, the selected one drawn in another colour; a new selection moves there as a
 * mark that stretches from the old dot to the new one. Given a pager, it follows its pages and the
 * page count of its adapter.
 */
public class StaticPageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    public final IndicatorManager manager;
    public ViewPager viewPager;
    private PageIndicatorObserver setObserver;

    public StaticPageIndicatorView(Context context) {
        super(context);
        manager = new IndicatorManager(this);
    }

    public StaticPageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new IndicatorManager(this);
    }

    public StaticPageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        manager = new IndicatorManager(this);
    }

    public void setCount(int count) {
        manager.drawManager.indicator().count = count;
        manager.drawManager.value = null;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return manager.drawManager.indicator().count;
    }

    public void setSelection(int position) {
        Indicator indicator = manager.drawManager.indicator();
        position = Math.max(0, Math.min(position, indicator.count - 1));
        if (position != indicator.selectedPosition) {
            indicator.lastSelectedPosition = indicator.selectedPosition;
            indicator.selectingPosition = position;
            indicator.selectedPosition = position;
            manager.animationManager.basic();
        }
        invalidate();
    }

    public int getSelection() {
        return manager.drawManager.indicator().selectedPosition;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            if (setObserver != null && viewPager.getAdapter() != null) {
                viewPager.getAdapter().unregisterDataSetObserver(setObserver);
            }
            setObserver = null;
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(this);
        if (pager.getAdapter() != null) {
            setObserver = new PageIndicatorObserver(this);
            pager.getAdapter().registerDataSetObserver(setObserver);
            setObserver.onChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Indicator indicator = manager.drawManager.indicator();
        int diameter = indicator.diameter;
        int width = indicator.count == 0 ? 0 : indicator.count * diameter * 2 - diameter;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        manager.drawManager.draw(canvas, getPaddingLeft(), getPaddingTop());
    }
}
