package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stands in for the page indicator library's StaticPageIndicatorView (no registry serves it): a row
 * of dots, one per page, the selected one drawn in another colour; it follows the pages it is told
 * of and draws no animation.
 */
public class StaticPageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public StaticPageIndicatorView(Context context) {
        super(context);
    }

    public StaticPageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticPageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelection() {
        return selection;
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
        int diameter = dotDiameter();
        int width = count == 0 ? 0 : count * diameter * 2 - diameter;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int diameter = dotDiameter();
        float radius = diameter / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(getPaddingLeft() + i * diameter * 2 + radius, getPaddingTop() + radius, radius, paint);
        }
    }

    private int dotDiameter() {
        return Math.round(6 * getResources().getDisplayMetrics().density);
    }
}
