/*
 * Holds a step indicator inside a horizontal scroll view and scrolls to the current step once the
 * indicator has finished its layout. setCurrentStep passes the step data to the indicator and
 * raises scrollPending. The layout-complete listener installed in setupIndicator then scrolls and
 * clears the flag, so each setCurrentStep call leads to at most one scroll.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import unnamed.InjectionHelper;
import unnamed.InjectorConfig;
import unnamed.PinBinding;
import unnamed.ViewUtils;

/**
 * Обёртка индикатора этапов операции с прокруткой к текущему шагу.
 */
public class StepIndicatorWrapper extends FrameLayout {

    /**
     * Флаг того, что нужно проскроллить к текущему шагу.
     */
    public boolean scrollPending;

    public final class ScrollOnLayoutListener implements StepIndicator.OnIndicatorLayoutCompleteListener {

        ScrollOnLayoutListener() {
        }

        @Override
        public final void onLayoutComplete() {
            // Later layouts without a new setCurrentStep call do not scroll again.
            if (scrollPending) {
                ((HorizontalScrollView) binding.second)
                        .scrollTo(indicatorOf(StepIndicatorWrapper.this).getCurrentStepXPosition() - getMeasuredWidth(), 0);
                // The scroll x is the current step position minus this view's measured width. For
                // example, a step at 900 px in a 300 px view gives 600, and
                // HorizontalScrollView.scrollTo clamps negative results to the scroll range.
                scrollPending = false;
            }
        }
    }

    /**
     * Inflated in a field initializer, before setupIndicator runs. binding.first is cast to the
     * indicator and binding.second to the scroll view.
     */
    public final PinBinding binding = PinBinding.inflateOperationSteps(LayoutInflater.from(getContext()), this);

    public StepIndicatorWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupIndicator();
    }

    public StepIndicatorWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupIndicator();
    }

    public StepIndicatorWrapper(Context context) {
        super(context);
        setupIndicator();
    }

    public final void setupIndicator() {
        // Attaches a further layout before injection and before the layout listener is set on the
        // indicator.
        ViewUtils.inflateAndAttach(this, 2131558811);
        InjectorConfig config = InjectionHelper.injectorConfig;
        InjectionHelper.injectClass(getClass(), this);
        indicatorOf(this).setOnIndicatorLayoutComplete(new ScrollOnLayoutListener());
    }

    public static StepIndicator indicatorOf(StepIndicatorWrapper wrapper) {
        return wrapper.getIndicatorView();
    }

    /**
     * The scroll does not happen here; it waits for the indicator's next layout-complete callback.
     */
    public void setCurrentStep(String stepId, ListItemMto[] stepNames) {
        indicatorOf(this).setCurrentStep(stepId, stepNames);
        scrollPending = true;
    }

    public void setIndicatorClickListener(OnClickListener listener) {
        indicatorOf(this).setOnClickListener(listener);
    }

    private StepIndicator getIndicatorView() {
        return (StepIndicator) binding.first;
    }
}
