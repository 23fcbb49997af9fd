/*
 * Holds shared drawing state for shadows: a path, a clearing paint, a solid shadow paint, and
 * dithered fill paints for corners and edges. Three colors are derived from one base color, and
 * setShadowColor recomputes them and gives the solid paint the start color. The static color and
 * stop arrays are shared by every instance, and each color array matches its stop array in length,
 * 3 and 4.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds the path, paints and colors used for drawing shadows.
 */
public final class ShadowRenderer {
  public final Path path = new Path();
  public final Paint clearPaint = new Paint();

  public final Paint shadowPaint = new Paint();

  public int shadowStartColor;
  public int shadowMidColor;
  public int shadowEndColor;

  public final Paint cornerShadowPaint;
  public final Paint edgeShadowPaint;

  public ShadowRenderer() {
    setShadowColor(0xFF000000);

    clearPaint.setColor(Color.TRANSPARENT);
    cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
    cornerShadowPaint.setStyle(Paint.Style.FILL);
    // The edge paint is copied after the corner paint is set up, so it inherits the dither flag
    // and the fill style.
    edgeShadowPaint = new Paint(cornerShadowPaint);
  }

  /** Sets the color of the default shadow. */
  public final void setShadowColor(final int shadowColor) {
    shadowStartColor = yp.e(shadowColor, 68);
    shadowMidColor = yp.e(shadowColor, 20);
    shadowEndColor = yp.e(shadowColor, 0);
    shadowPaint.setColor(shadowStartColor);
  }

  public static final int[] radialColors = new int[3];
  public static final float[] radialStops = {0f, .5f, 1f};
  public static final int[] linearColors = new int[4];
  public static final float[] linearStops = {0f, 0f, .5f, 1f};
}
