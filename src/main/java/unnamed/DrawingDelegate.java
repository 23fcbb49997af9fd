package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Base drawing methods for subclasses to implement.
 */
public abstract class DrawingDelegate<S extends IndicatorSpec> {
  /**
   * Spec shared by all drawing calls; it is fixed at construction.
   */
  public final S spec;

  public DrawingDelegate(S spec) {
    this.spec = spec;
  }

  /**
   * Draws the background track into the given available size.
   */
  public abstract void drawTrack(Canvas canvas, int availableWidth, int availableHeight,
                                 Paint paint);

  /**
   * canvasAlpha is the alpha of the whole drawable, which implementations combine with the
   * indicator's own alpha.
   */
  public abstract void drawIndicator(Canvas canvas, Paint paint,
                                     ActiveIndicator indicator, int canvasAlpha);

  /**
   * startFraction and endFraction are positions along the track, as in ActiveIndicator.
   */
  public abstract void drawWave(Canvas canvas, Paint paint, float startFraction,
                                float endFraction, int color, int alpha, int amplitude);

  /**
   * Called before the draw methods so the canvas is set up for the track length and bounds.
   */
  public abstract void prepareCanvas(Canvas canvas, Rect clipBounds, float trackLength,
                                     boolean roundedEnds, boolean fullyFilled);

  /**
   * @return preferred width in pixels.
   */
  public abstract int getPreferredWidth();

  /**
   * @return preferred height in pixels.
   */
  public abstract int getPreferredHeight();

  /**
   * The active indicator currently being drawn.
   */
  public static final class ActiveIndicator {
    /**
     * Fraction of the track where this indicator starts.
     */
    public float startFraction;
    /**
     * Fraction of the track where this indicator ends.
     */
    public float endFraction;
    /**
     * Color of this indicator.
     */
    public int color;
    /**
     * Current alpha of this indicator.
     */
    public int alpha;
  }
}
