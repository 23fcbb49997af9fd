package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

/** Animator for bottom container animations in back progress. */
public final class BottomContainerAnimator extends BackAnimationHelper<View> {

  /** The max scaleX distance for the bottom container. */
  public final float maxScaleXDistance;

  /** The max scaleY distance for the bottom container. */
  public final float maxScaleYDistance;

  public BottomContainerAnimator(View bottomView) {
    super(bottomView);
    Resources resources = bottomView.getResources();
    maxScaleXDistance =
        resources.getDimension(
            R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
    maxScaleYDistance =
        resources.getDimension(
            R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  public final AnimatorSet createAnimator() {
    AnimatorSet set = new AnimatorSet();
    // Animates back to the unscaled state. Children only get scaleY reset, because updateProgress
    // changes only their scaleY.
    set.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
    if (view instanceof ViewGroup) {
      // Reset child parts scaling to default based on the ViewGroup.
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        set.playTogether(
            ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1f));
      }
    }
    set.setInterpolator(new BackEaseOut());
    return set;
  }

  public final void updateProgress(float progress) {
    progress = interpolator.getInterpolation(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    // Returning early also avoids dividing by a zero width or height below.
    if (width <= 0 || height <= 0) {
      // This view hasn't been laid out of has no width/height, so we don't need to update the
      // parts.
      return;
    }
    // This converts a pixel distance into a scale fraction. For example, 24 px over a width of 400
    // gives 0.06, so at full progress scaleX is 0.94.
    float maxProgressX = maxScaleXDistance / width;
    float maxProgressY = maxScaleYDistance / height;

    float scaleXDiff = Interpolation.lerp(0f, maxProgressX, progress);
    float scaleYDiff = Interpolation.lerp(0f, maxProgressY, progress);
    float scaleX = 1 - scaleXDiff;
    float scaleY = 1 - scaleYDiff;

    view.setScaleX(scaleX);
    // The pivot at the bottom edge makes the view shrink toward its bottom.
    view.setPivotY(height);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      // Update all children parts to avoid possible gaps and stretched corners
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // This pivot is the parent's top edge in the child's coordinates, so children scale from
        // the same line as their parent.
        child.setPivotY(-child.getTop());
        // The child's effective vertical scale becomes scaleY times scaleX over scaleY, which
        // equals scaleX. For example, 0.94 and 0.97 give 0.969, and the net result is 0.94. The
        // zero check avoids division by zero.
        float childScaleY = scaleY != 0f ? scaleX / scaleY : 1f;
        child.setScaleY(childScaleY);
      }
    }
  }
}
