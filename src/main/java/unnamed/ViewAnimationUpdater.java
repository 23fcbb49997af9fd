/*
 * Animator update listener that passes each animation frame to a callback once per view, in array
 * order. create uses a DefaultViewAnimationHandler as the callback. The constructor takes the
 * callback first and then the views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final View[] views;
  public final UpdateCallback callback;

  public static ViewAnimationUpdater create(View... views) {
    return new ViewAnimationUpdater(new DefaultViewAnimationHandler(), views);
  }

  @SuppressLint("LambdaLast")
  public ViewAnimationUpdater(UpdateCallback callback, View... views) {
    this.callback = callback;
    // The varargs array is stored as given rather than copied.
    this.views = views;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // With no views, each update does nothing.
    for (View view : views) {
      callback.onViewUpdated(animation, view);
    }
  }

  public interface UpdateCallback {
    void onViewUpdated(ValueAnimator animation, View view);
  }
}
