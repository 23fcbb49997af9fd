package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Hooks that receive a {@link Drawable}; both do nothing by default.
 */
public abstract class DrawableBinder {
  public void onAttach(Drawable d) {}

  public void onDetach(Drawable d) {}

  /**
   * Owner this binder forwards to; never set or read by the base class.
   */
  public DrawableOwner delegate;
}
