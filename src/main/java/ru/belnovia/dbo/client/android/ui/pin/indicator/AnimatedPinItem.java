/*
 * Shows one PIN position as three stacked image views (empty, active, error), and the current
 * state leaves exactly one of them visible. activate and deactivate record the new state first and
 * then start 300 ms alpha-and-scale animations. Each animation carries a StateRestoreListener, and
 * when the animation ends that listener snaps every view to whatever state is current at that
 * moment, so overlapping transitions still settle on the latest state. InputPinVisualiser reads
 * the binding and writes the state field directly when it clears the PIN or shows an error.
 */
package ru.belnovia.dbo.client.android.ui.pin.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.PinItem;
import unnamed.PinState;
import unnamed.AnimatedPinItemBinding;

public final class AnimatedPinItem extends FrameLayout implements PinItem {

    /**
     * Generated binding that holds the emptyView, activeView and errorView children;
     * InputPinVisualiser reaches into it directly.
     */
    public final AnimatedPinItemBinding binding;

    /**
     * Target state that StateRestoreListener restores on animation end, so it is set before
     * animations start.
     */
    public PinState state;

    public AnimatedPinItem(final Context context) {
        super(context);
        // Inflating into this FrameLayout stacks the three views, and resetToEmpty then leaves
        // only the empty view visible.
        binding = AnimatedPinItemBinding.inflate(LayoutInflater.from(getContext()), this);
        resetToEmpty();
    }

    public AnimatedPinItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        binding = AnimatedPinItemBinding.inflate(LayoutInflater.from(getContext()), this);
        resetToEmpty();
    }

    public AnimatedPinItem(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AnimatedPinItemBinding.inflate(LayoutInflater.from(getContext()), this);
        resetToEmpty();
    }

    public static void applyState(final AnimatedPinItem indicator, final PinState state) {
        indicator.setStateImmediate(state);
    }

    /**
     * Cancels the Animation attached to v, if there is one; a view without one is left as it is.
     */
    public static void cancelAnimation(final View v) {
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
    }

    /**
     * Sets alpha 1 on the view that matches state and 0 on the other two. Every scale goes back to
     * 1, so a half-finished fade leaves no shrunken view.
     */
    private void setStateImmediate(final PinState state) {
        final float emptyViewAlpha;
        final float activeViewAlpha;
        final float errorViewAlpha;
        switch (state) {
            case EMPTY:
                emptyViewAlpha = 1f;
                activeViewAlpha = 0f;
                errorViewAlpha = 0f;
                break;
            case ACTIVE:
                emptyViewAlpha = 0f;
                activeViewAlpha = 1f;
                errorViewAlpha = 0f;
                break;
            case ERROR:
                emptyViewAlpha = 0f;
                activeViewAlpha = 0f;
                errorViewAlpha = 1f;
                break;
            default:
                throw new IllegalStateException("Unsupported Pin indicator state " + state);
        }
        ((ImageView) binding.emptyView).setAlpha(emptyViewAlpha);
        ((ImageView) binding.activeView).setAlpha(activeViewAlpha);
        ((ImageView) binding.errorView).setAlpha(errorViewAlpha);
        ((ImageView) binding.emptyView).setScaleX(1f);
        ((ImageView) binding.activeView).setScaleX(1f);
        ((ImageView) binding.errorView).setScaleX(1f);
        ((ImageView) binding.emptyView).setScaleY(1f);
        ((ImageView) binding.activeView).setScaleY(1f);
        ((ImageView) binding.errorView).setScaleY(1f);
    }

    @Override
    public final void activate() {
        // The state is written before the fades start, so their end listeners restore ACTIVE.
        this.state = PinState.ACTIVE;
        fadeIn((ImageView) binding.activeView);
        fadeOut((ImageView) binding.emptyView);
        fadeOut((ImageView) binding.errorView);
    }

    @Override
    public final void deactivate() {

        this.state = PinState.EMPTY;
        fadeOut((ImageView) binding.activeView);
        fadeIn((ImageView) binding.emptyView);
        fadeOut((ImageView) binding.errorView);
    }

    /**
     * Always starts from alpha 0 and scale 0, whatever the view shows now, and grows to full size
     * over 300 ms.
     */
    public final void fadeIn(final View v) {
        cancelAnimation(v);
        final AnimatorSet animOut = new AnimatorSet();
        animOut.playTogether(
                ObjectAnimator.ofFloat(v, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f)
        );
        animOut.addListener(new StateRestoreListener());
        animOut.setDuration(300).start();
    }

    /**
     * Fades from the current alpha but shrinks from scale 1, so a view that is already hidden
     * (alpha 0) only changes scale.
     */
    public final void fadeOut(final View v) {
        cancelAnimation(v);
        final AnimatorSet animOut = new AnimatorSet();
        animOut.playTogether(
                ObjectAnimator.ofFloat(v, "alpha", v.getAlpha(), 0f),
                ObjectAnimator.ofFloat(v, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(v, "scaleY", 1f, 0f)
        );
        animOut.addListener(new StateRestoreListener());
        animOut.setDuration(300).start();
    }

    public final void resetToEmpty() {
        // Lets children draw past this item's bounds, where the error shake in InputPinVisualiser
        // moves the error view.
        setClipChildren(false);
        ((ImageView) binding.emptyView).setAlpha(1f);
        ((ImageView) binding.activeView).setAlpha(0f);
        ((ImageView) binding.errorView).setAlpha(0f);
        state = PinState.EMPTY;
    }


    /**
     * Snaps all indicator views to the current state once an animation ends.
     */
    public final class StateRestoreListener extends AnimatorListenerAdapter {

        @Override
        public final void onAnimationEnd(final Animator animation) {
            // Reads state when the animation ends, not when it started, so the latest activate,
            // deactivate or error wins.
            AnimatedPinItem.applyState(AnimatedPinItem.this, AnimatedPinItem.this.state);
        }
    }
}
