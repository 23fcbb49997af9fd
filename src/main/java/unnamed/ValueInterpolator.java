/*
 * Android Interpolator that also exposes a current float value for subclasses to supply.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ValueInterpolator implements Interpolator {

  public abstract float getValue();
}
