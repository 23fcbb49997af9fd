/*
 * Smooth scroller for a carousel layout that asks the layout manager both for the direction to a
 * target position and for how far to move so a view lands on its resting offset. Each of f and g
 * computes a distance only when the layout manager's u field is non-null, and W0() decides which
 * of the two methods returns a nonzero value.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends androidx.recyclerview.widget.p {
  public final CarouselLayoutManager layoutManager;

  public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
    super(context);
    this.layoutManager = layoutManager;
  }

  @Override
  public final PointF a(int targetPosition) {
    return this.layoutManager.a(targetPosition);
  }

  @Override
  public final int f(int snapPreference, View view) {
    // Zero is returned unless u is set and W0() is true; the distance is p minus the value T0
    // gives for the view's adapter position and S0 of that position.
    int i = 0;
    if (layoutManager.u != null) {
      if (layoutManager.W0()) {
        int adapterPos = RecyclerView.n.N(view);
        float offset = layoutManager.T0(adapterPos, layoutManager.S0(adapterPos));
        i = (int) (layoutManager.p - offset);
      }
    }
    return i;
  }

  @Override
  public final int g(int snapPreference, View view) {
    // Mirror of f: the same distance is returned only when W0() is false, so for a given view at
    // most one of f and g is nonzero.
    int i = 0;
    if (layoutManager.u != null) {
      if (!layoutManager.W0()) {
        int adapterPos = RecyclerView.n.N(view);
        float offset = layoutManager.T0(adapterPos, layoutManager.S0(adapterPos));
        return (int) (layoutManager.p - offset);
      }
    }
    return i;
  }
}
