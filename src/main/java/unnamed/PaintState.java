/*
 * Pair of two objects that also carries a Paint, assigned after construction.
 */
package unnamed;

import androidx.core.util.Pair;

import android.graphics.Paint;

public final class PaintState extends Pair {
  public Paint paint;

  public PaintState(Object name, Object prefix) {
    super(name, prefix);
  }
}
