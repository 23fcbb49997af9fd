/*
 * Runs an indeterminate linear progress animation. A looping ObjectAnimator moves
 * animationFraction from 0 to 1 every 1800 ms through the ANIMATION_FRACTION property, and the
 * property's setter works out each active indicator's start and end fractions from interpolators
 * and offset tables, then invalidates the drawable. startAnimator must run first because it builds
 * both animators lazily; startEndAnimator then plays from the current fraction up to 1. colorIndex
 * and resetPending are shared with the setter, which applies the indexed color when a reset is
 * pending.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.material.R$anim;
import com.google.android.material.progressindicator.BaseProgressIndicator$c;

import java.util.Iterator;

public final class LinearIndeterminateDrawable extends AnimatedIndicator<ObjectAnimator> {

  /**
   * Used for the end animator's remaining time; the 1800 literals elsewhere give the same period.
   */
  private static final int LINE_ANIMATION_DURATION = 1800;
  /**
   * Entry 2i serves an indicator's start and 2i+1 its end, matching the interpolators; four
   * entries cover two indicators.
   */
  public static final int[] LINE_HEAD_OFFSETS = new int[] {533, 567, 850, 750};
  public static final int[] LINE_TAIL_OFFSETS = new int[] {1267, 1000, 333, 0};
  public static final Property ANIMATION_FRACTION =
      new Property(Float.class, "animationFraction") {
        @Override
        public final Object get(Object object) {
          return ((LinearIndeterminateDrawable) object).animationFraction;
        }

        @Override
        public final void set(Object object, Object value) {
          LinearIndeterminateDrawable delegate = (LinearIndeterminateDrawable) object;

          delegate.animationFraction = ((Float) value);

          // The fraction becomes milliseconds within the 1800 ms loop: 0.5 gives 900.
          int playtime = (int) (delegate.animationFraction * 1800.0F);

          for (int index = 0; index < delegate.activeIndicators.size(); ++index) {
            IndicatorDrawer.ActiveIndicator indicator =
                (IndicatorDrawer.ActiveIndicator) delegate.activeIndicators.get(index);

            // Entry index*2, the head interpolator in the constructor's order, sets the start; the
            // result is kept within 0 to 1.
            indicator.startFraction =
                Preconditions.clampFloat(
                        delegate.interpolators[index * 2]
                                .getInterpolation(
                                        AnimatedIndicator.computeFraction(
                                                playtime,
                                                LinearIndeterminateDrawable.LINE_TAIL_OFFSETS[index * 2],
                                                LinearIndeterminateDrawable.LINE_HEAD_OFFSETS[index * 2])),
                        0.0F,
                        1.0F);
            indicator.endFraction =
                Preconditions.clampFloat(
                        delegate.interpolators[index * 2 + 1]
                                .getInterpolation(
                                        AnimatedIndicator.computeFraction(
                                                playtime,
                                                LinearIndeterminateDrawable.LINE_TAIL_OFFSETS[index * 2 + 1],
                                                LinearIndeterminateDrawable.LINE_HEAD_OFFSETS[index * 2 + 1])),
                        0.0F,
                        1.0F);
          }

          // Once a reset is requested, every indicator takes the current color and the request is
          // consumed, so it happens once.
          if (delegate.resetPending) {
            Iterator iterator = delegate.activeIndicators.iterator();

            while (iterator.hasNext()) {
              IndicatorDrawer.ActiveIndicator indicator = (IndicatorDrawer.ActiveIndicator) iterator.next();

              indicator.color = delegate.spec.colors[delegate.colorIndex];
            }

            delegate.resetPending = false;
          }

          // Redraws the drawable so the new fractions appear.
          delegate.drawable.invalidateSelf();
        }
      };

  public ObjectAnimator loopAnimator;
  public ObjectAnimator endAnimator;
  /**
   * Current loop position from 0 to 1, written only through ANIMATION_FRACTION.
   */
  public float animationFraction;
  /**
   * Ordered as head then tail for the first line, then head then tail for the second, matching the
   * 2i and 2i+1 indexing.
   */
  public final Interpolator[] interpolators;
  public int colorIndex = 0;
  public boolean resetPending;

  public AnimationCallback callback = null;
  public final IndicatorSpec2 spec;

  @Override
  public final void reset() {
    this.resetSegments();
  }

  @Override
  public final void registerCallback(BaseProgressIndicator$c callback) {
    this.callback = callback;
  }

  @Override
  public final void unregisterCallback() {
    this.callback = null;
  }

  @Override
  public final void startEndAnimator() {

    // Does nothing before startAnimator has built the end animator, or while it is already
    // running.
    if (endAnimator != null && !this.endAnimator.isRunning()) {
      cancelAnimations();
      if (drawable.isVisible()) {
        this.endAnimator.setFloatValues(this.animationFraction, 1.0F);
        // Only the rest of the loop is played: fraction 0.25 gives (1-0.25)*1800=1350 ms. When the
        // drawable is not visible, the loop is still cancelled but nothing plays.
        this.endAnimator.setDuration(
            (long) ((1.0F - this.animationFraction) * LINE_ANIMATION_DURATION));
        this.endAnimator.start();
      }

    }
  }

  @Override
  public final void cancelAnimations() {

    if (loopAnimator != null) {
      loopAnimator.cancel();
    }
  }

  @Override
  public final void startAnimator() {
    if (this.loopAnimator == null) {

      this.loopAnimator =
          ObjectAnimator.ofFloat(this, LinearIndeterminateDrawable.ANIMATION_FRACTION, new float[] {0.0F, 1.0F});
      this.loopAnimator.setDuration(1800L);
      // A null interpolator means linear in ValueAnimator, so the fraction moves in step with
      // time.
      this.loopAnimator.setInterpolator(null);
      // -1 is ValueAnimator.INFINITE, so the loop repeats until it is cancelled.
      this.loopAnimator.setRepeatCount(-1);
      this.loopAnimator.addListener(new AnimatorRepeatListener(2, this));
    }

    if (this.endAnimator == null) {
      this.endAnimator =
          ObjectAnimator.ofFloat(this, LinearIndeterminateDrawable.ANIMATION_FRACTION, new float[] {1.0F});
      this.endAnimator.setDuration(1800L);
      this.endAnimator.setInterpolator(null);
      this.endAnimator.addListener(new AnimatorEndListener2(2, this));
    }

    // Colors are reset before the loop starts, so the first frame uses the first color.
    this.resetSegments();
    this.loopAnimator.start();
  }

  /**
   * Sets colorIndex back to 0 and gives every active indicator the first color of the spec.
   */
  public final void resetSegments() {
    colorIndex = 0;
    Iterator iterator = activeIndicators.iterator();

    while (iterator.hasNext()) {
      IndicatorDrawer.ActiveIndicator indicator = (IndicatorDrawer.ActiveIndicator) iterator.next();
      indicator.color = spec.colors[0];
    }
  }

  public LinearIndeterminateDrawable(Context context, IndicatorSpec2 baseSpec) {
    // Passes 2 to the base indicator drawable.
    super(2);
    this.spec = baseSpec;
    this.interpolators = new Interpolator[] {AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line2_tail_interpolator)};
  }
}
