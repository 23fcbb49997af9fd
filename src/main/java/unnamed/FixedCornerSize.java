/*
 * CornerSize that returns the same size whatever the bounds, with value equality on that float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {

  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof FixedCornerSize)) {
      return false;
    }

    FixedCornerSize that = (FixedCornerSize) o;
    return this.size == that.size;
  }

  @Override
  public int hashCode() {
    // Boxing the float into a one-element array gives 31 + Float.hashCode(size), e.g. 31 +
    // 1065353216 = 1065353247 for 1.0f.
    return Arrays.hashCode(new Object[] {size});
  }
}
