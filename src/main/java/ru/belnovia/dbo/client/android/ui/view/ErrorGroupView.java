/*
 * A vertical LinearLayout that collects error messages, one child view per message, and hides
 * itself whenever it has no children. showError builds a view through the subclass's
 * createErrorView, adds it and notifies every registered ViewListener. The overridden add and
 * remove methods end in updateVisibility, which keeps visibility in step with the child count.
 * clear removes the children and then tells listeners through onClear.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.operation.ui.OperationErrorTextView;

import unnamed.StringUtils;
import com.google.common.base.Preconditions;
import unnamed.ViewUtils;

public abstract class ErrorGroupView<T extends ErrorTextView> extends LinearLayout implements StatefulView<LinearLayout> {
    /**
     * Filled by setState and walked in registration order by showError and notifyCleared.
     */
    public final ArrayList<ViewListener> listeners = new ArrayList<ViewListener>();

    public ErrorGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The group starts gone because it has no error children yet.
        ViewUtils.setVisibleOrGone(false, this);
    }

    public ErrorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewUtils.setVisibleOrGone(false, this);
    }

    @Override
    public final boolean isEmpty() {
        return getChildCount() == 0;
    }

    @Override
    public final void showError(final String error) {
        // A blank message creates no view and notifies no listener, but visibility is still
        // recomputed below.
        if (!StringUtils.isBlank(error)) {
            ErrorTextView errorView = createErrorView(getContext());
            errorView.showError(error);
            // createErrorView returns an OperationErrorTextView, which is cast to the group's
            // element type T before being added.
            addErrorView((T) errorView);
            for (ViewListener l : listeners) {
                l.onAttachError(error);
            }
        }
        updateVisibility();
    }

    public void addErrorView(T view) {
        // Each error view spans the group's width and wraps its own height, so messages stack one
        // per row.
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // addErrorView reaches this overload through addView, so every added error updates
        // visibility here.
        super.addView(child, index, params);
        updateVisibility();
    }

    @Override
    public final void clear() {
        // The overridden removeAllViewsInLayout also recomputes visibility, so the group is
        // already gone when listeners hear onClear.
        removeAllViewsInLayout();
        notifyCleared();
    }

    public void notifyCleared() {
        for (ViewListener l : listeners) {
            l.onClear();
        }
    }

    public abstract OperationErrorTextView createErrorView(Context context);

    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        updateVisibility();
    }

    @Override
    public final void removeAllViewsInLayout() {
        super.removeAllViewsInLayout();
        updateVisibility();
    }

    @Override
    public final void removeView(final View view) {
        super.removeView(view);
        updateVisibility();
    }

    @Override
    public final void removeViewInLayout(final View view) {
        super.removeViewInLayout(view);
        updateVisibility();
    }

    @Override
    public LinearLayout getView() {
        return this;
    }

    @Override
    public void setState(ViewListener onErrorListener) {
        // A null listener fails at once with a NullPointerException instead of later inside
        // showError.
        Preconditions.checkNotNull(onErrorListener, "onErrorListener must be not null!");
        listeners.add(onErrorListener);
    }

    public final void updateVisibility() {
        final boolean hasChildren = getChildCount() != 0;
        ViewUtils.setVisibleOrGone(hasChildren, this);
    }
}
