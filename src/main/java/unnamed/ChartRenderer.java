/*
 * Base for chart renderers: it sets up the shared paints for filled shapes, value labels and
 * highlight strokes. Buffer setup and the data, value, extra and highlight drawing passes are left
 * to subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

abstract public class ChartRenderer extends FingerprintCallback {

  public final ChartViewPort viewPortHandler;

  public final Paint valuePaint;

  public final Paint fillPaint;

  public Paint highlightPaint;

  public ChartRenderer(ChartViewPort viewPortHandler, ChartAnimation animator) {
    super(6, animator);
    this.viewPortHandler = viewPortHandler;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);

    new Paint(Paint.DITHER_FLAG);

    valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    valuePaint.setColor(Color.rgb(63, 63, 63));
    valuePaint.setTextAlign(Paint.Align.CENTER);
    // The size is converted to pixels here, and applyValueTextStyle later replaces it with a data
    // set's own size and clears the typeface.
    valuePaint.setTextSize(ConvertUtils.toPixels(9f));

    highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    highlightPaint.setStyle(Paint.Style.STROKE);
    highlightPaint.setStrokeWidth(2f);
    highlightPaint.setColor(Color.rgb(255, 187, 115));
  }

  abstract public void initBuffers();

  abstract public void drawData(Canvas c);

  abstract public void drawValues(Canvas c);

  abstract public void drawExtras(Canvas c);

  abstract public void drawHighlighted(Canvas c, ChartHighlight[] indices);

  public final void applyValueTextStyle(ChartDataSet dataSet) {
    valuePaint.setTypeface(null);
    valuePaint.setTextSize(dataSet.getValueTextSize());
  }

  /**
   * Values count as drawable only while the entry count is below the maximum visible count scaled
   * by the target's phaseY. For example, a maximum of 100 at phaseY 0.5 allows at most 49 entries.
   */
  public boolean isDrawable(ChartDataProvider dataProvider) {
    return dataProvider.getData().getEntryCount() < (dataProvider.getMaxVisibleCount() * ((ChartAnimation) target).phaseY);
  }
}
