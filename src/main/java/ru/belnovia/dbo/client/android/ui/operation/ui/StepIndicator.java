/*
 * Builds a horizontal row of text labels from a step array and marks the matching step as current.
 * setCurrentStep rebuilds the whole row; once layout has placed the labels, onLayout notifies the
 * listener, which can then read getCurrentStepXPosition. Read before that, the position is 0,
 * because freshly added views have no bounds yet.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

/**
 * Индикатор этапов операции: названия этапов в строку, текущий выделен.
 */
public class StepIndicator extends LinearLayout {

    /**
     * Слушатель завершения разметки индикатора.
     */
    public interface OnIndicatorLayoutCompleteListener {
        void onLayoutComplete();
    }

    public OnIndicatorLayoutCompleteListener layoutCompleteListener;

    /**
     * Label of the current step, null when no id matched; if several steps share the id, all of
     * them are bold and this holds the last one.
     */
    public View currentStepView;

    public StepIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnIndicatorLayoutComplete(OnIndicatorLayoutCompleteListener listener) {
        this.layoutCompleteListener = listener;
    }

    /**
     * One label per step; the step whose id is stepId is selected and bold.
     */
    public void setCurrentStep(String stepId, ListItemMto[] steps) {
        removeAllViews();
        currentStepView = null;
        // 8dp converted to pixels and truncated: density 2.0 gives 16, density 2.625 gives 21.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (ListItemMto step : steps) {
            TextView stepView = new TextView(getContext());
            stepView.setText(step.getName());
            stepView.setPadding(padding, padding, padding, padding);
            // A step with a null id is never current, and a null stepId matches no step.
            boolean current = step.getId() != null && step.getId().equals(stepId);
            stepView.setSelected(current);
            stepView.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            if (current) {
                currentStepView = stepView;
            }
            addView(stepView);
        }
        requestLayout();
    }

    /**
     * Right edge of the current step's label (0 when no step is current).
     */
    public int getCurrentStepXPosition() {
        return currentStepView != null ? currentStepView.getRight() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs after every layout pass, not only after setCurrentStep, so the listener may fire
        // several times for one change.
        super.onLayout(changed, l, t, r, b);
        if (layoutCompleteListener != null) {
            layoutCompleteListener.onLayoutComplete();
        }
    }
}
