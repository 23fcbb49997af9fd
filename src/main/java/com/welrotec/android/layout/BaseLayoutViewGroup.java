/*
 * A ViewGroup that hands measuring, layout and LayoutParams creation to a pluggable
 * ChildLayoutHelper. The helper is chosen at construction: a class named by the layoutManagerClass
 * attribute is loaded by reflection, otherwise a FlowLayoutManager is built from the same
 * attributes. The public measure methods and setMeasuredDimensionExternal let code outside View
 * subclasses measure children and record this view's size. Changing gravity or the helper requests
 * a new layout.
 */
package com.welrotec.android.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

import unnamed.ChildLayoutHelper;
import unnamed.ClassInstantiationException;
import unnamed.StringUtils;
import unnamed.FlowLayoutManager;
import unnamed.LayoutHost;
import unnamed.MessageFormatter2;
import unnamed.MethodInvoker;
import com.google.common.base.Preconditions;

public class BaseLayoutViewGroup extends ViewGroup implements LayoutHost<BaseLayoutViewGroup> {

    public int gravity = 51;
    /**
     * Non-null once initFromAttributes returns, because setLayoutManager rejects null and the
     * fallback below fills any gap.
     */
    public ChildLayoutHelper<BaseLayoutViewGroup, ?> layoutManager;

    public BaseLayoutViewGroup(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public BaseLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    @SuppressWarnings("unchecked")
    public final void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.BaseLayoutViewGroup);
            this.gravity = attributes.getInt(R.styleable.BaseLayoutViewGroup_custom_gravity, 51);
            String layoutManagerClassName = attributes.getString(R.styleable.BaseLayoutViewGroup_layoutManagerClass);
            // getString returns null when the attribute is absent; a null or blank name skips
            // reflection and leaves the FlowLayoutManager default below.
            if (!StringUtils.isBlank(layoutManagerClassName)) {
                Object[] emptyArguments = MethodInvoker.NO_ARGS;
                Class<? extends ChildLayoutHelper> clazz = null;
                try {
                    Preconditions.checkNotNull(layoutManagerClassName, "Can't create class from 'null' class name.");
                    // The class must have a no-argument constructor for MethodInvoker.newInstance.
                    // A missing class fails inflation with ClassInstantiationException.
                    clazz = (Class<? extends ChildLayoutHelper>) Class.forName(layoutManagerClassName);
                } catch (ClassNotFoundException e) {
                    throw new ClassInstantiationException(MessageFormatter2.concat("Class '", layoutManagerClassName, "' not found."), e);
                }

                setLayoutManager((ChildLayoutHelper<BaseLayoutViewGroup, ?>) MethodInvoker.newInstance(clazz));
            }
            attributes.recycle();
        }
        // Also reached when attrs is null, as with the one-argument constructor; FlowLayoutManager
        // then receives null attrs.
        if (this.layoutManager == null) {
            this.layoutManager = new FlowLayoutManager(this.getContext(), attrs);
        }
    }

    @Override
    public final boolean checkLayoutParams(LayoutParams p) {
        // All four LayoutParams hooks defer to the helper, so which params children get, and which
        // are accepted when added, depend on the active helper.
        return layoutManager.checkLayoutParams(p);
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return layoutManager.createDefaultLayoutParams();
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return layoutManager.createLayoutParams(attrs);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        return layoutManager.copyLayoutParams(p);
    }

    public int getGravity() {
        return this.gravity;
    }

    @SuppressWarnings("unchecked")
    public <T> ChildLayoutHelper<BaseLayoutViewGroup, T> getLayoutManager() {
        // The cast to T is unchecked; a wrong choice by the caller surfaces only later as a
        // ClassCastException.
        return (ChildLayoutHelper<BaseLayoutViewGroup, T>) layoutManager;
    }

    @Override
    public final void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public final void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only l and r reach the helper, through its measureChild method; changed, t and b are not
        // passed on.
        layoutManager.measureChild(this, l, r);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called, so the helper must set this view's size, otherwise
        // View.measure throws IllegalStateException.
        layoutManager.measureChildWithMargins(this, widthMeasureSpec, heightMeasureSpec);
    }

    public void setGravity(int gravity) {
        // Requests layout only on a real change: setGravity(51) on a default view does nothing.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    @SuppressWarnings("unchecked")
    public void setLayoutManager(ChildLayoutHelper<BaseLayoutViewGroup, ?> layoutManager) {
        // A null helper throws NullPointerException and leaves the current helper in place.
        Preconditions.checkNotNull(layoutManager, "layoutManager must be not null!");
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setMeasuredDimensionExternal(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
