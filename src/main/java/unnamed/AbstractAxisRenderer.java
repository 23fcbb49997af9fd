/*
 * Computes evenly spaced axis label values and stores them in a shared ChartAxis settings object,
 * and holds the paints used to draw the axis. computeAxisRange picks the value range and hands it
 * to computeLabelPositions. When the chart is zoomed in, that range comes from the visible content
 * area. computeLabelPositions derives a rounded interval, fills axisSettings.entries, and sets
 * entryCount and the decimal count used for formatting. The settings object is changed in place,
 * so callers read entries, entryCount and decimals after computeAxisRange returns.
 */
package unnamed;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AbstractAxisRenderer extends FingerprintCallback {

    public Paint gridPaint;
    
    public Paint axisLinePaint;
    
    public Paint labelPaint;

    public Paint fillPaint;

    public final Transformer axisTransformer;

    public final ChartAxis axisSettings;

    /**
     * The paints are built only when the view port is non-null; with a null view port every paint
     * field stays null, so nothing may draw with them.
     */
    public AbstractAxisRenderer(ViewPortHandler animator, Transformer axisTransformer, ChartAxis axisSettings) {
        super(6, animator);
        this.axisTransformer = axisTransformer;
        this.axisSettings = axisSettings;

        if (animator != null) {
            this.fillPaint = new Paint(1);
            this.gridPaint = new Paint();
            this.gridPaint.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0F);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAlpha(90);
            this.axisLinePaint = new Paint();
            this.axisLinePaint.setColor(-16777216);
            this.axisLinePaint.setStrokeWidth(1.0F);
            this.axisLinePaint.setStyle(Paint.Style.STROKE);
            this.labelPaint = new Paint(1);
            this.labelPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * The given min and max are used as passed unless the view port is more than 10 pixels wide
     * and not fully zoomed out. In that case they are replaced by the values under the top and
     * bottom edges of the content area, so the labels follow the visible part.
     */
    public void computeAxisRange(float min, float max) {
        ViewPortHandler animator = (ViewPortHandler) this.ref;
        if (animator != null && animator.contentRect.width() > 10.0F && !animator.isFullyZoomedOut()) {
            PointD p = this.axisTransformer.pixelToValue(animator.contentRect.left, animator.contentRect.top);
            PointD p2 = this.axisTransformer.pixelToValue(animator.contentRect.left, animator.contentRect.bottom);
            // Screen y grows downward, so the bottom edge gives the minimum value and the top edge
            // the maximum.
            min = (float)p2.pointY;
            max = (float)p.pointY;
            PointD.recycle(p);
            PointD.recycle(p2);
        }

        this.computeLabelPositions(min, max);

    }

    /**
     * A zero label count, or a range that is zero, negative or infinite, takes the else branch,
     * which empties entries and sets entryCount to 0.
     */
    public void computeLabelPositions(float min, float max) {
        int labelCount = this.axisSettings.defaultLabelCount;
        double range = Math.abs(max - min);
        if (labelCount != 0 && !(range <= 0.0) && !Double.isInfinite(range)) {
            double rawInterval = range / labelCount;
            double interval = Utils.roundToNice(rawInterval);
            // Granularity acts as a lower bound on the interval only when granularityEnabled is set.
            if (this.axisSettings.granularityEnabled && interval < this.axisSettings.granularity) {
                interval = this.axisSettings.granularity;
            }

            // The magnitude is ten raised to the whole part of log10(interval). When the leading
            // digit exceeds 5, the interval is raised to ten times that magnitude. For example,
            // interval 70 with magnitude 10 has digit 7, so the interval becomes 100.
            double intervalMagnitude = Utils.roundToNice(Math.pow(10.0, (double)((int)Math.log10(interval))));
            int intervalSigDigit = (int)(interval / intervalMagnitude);
            if (intervalSigDigit > 5) {
                interval = Math.floor(10.0 * intervalMagnitude);
            }

            // The first label is min rounded up to a multiple of interval and the last is max
            // rounded down to one, before Utils.roundUp, so labels stay inside the range. For
            // example, min 3, max 97 and interval 20 give 20 and 80.
            double min2 = interval == 0.0 ? 0.0D : Math.ceil(min / interval) * interval;
            double max2;
            double f2;
            if (interval == 0.0) {
                max2 = 0.0;
            } else {
                f2 = Math.floor(max / interval) * interval;
                max2 = Utils.roundUp(f2);
            }

            int count;
            if (interval != 0.0) {
                count = 0;

                // Counts the steps from min2 to max2 inclusive. For example, min2 0, max2 100 and
                // interval 20 visit 0, 20, 40, 60, 80 and 100, so count is 6.
                for(f2 = min2; f2 <= max2; ++count) {
                    f2 += interval;
                }
            } else {
                count = 0;
            }

            this.axisSettings.entryCount = count;
            // The array is reused when it is large enough, so it may be longer than entryCount.
            // Only the first entryCount values are meaningful.
            if (this.axisSettings.entries.length < count) {
                this.axisSettings.entries = new float[count];
            }

            for(int i = 0; i < count; ++i) {
                // normalizes negative zero
                if (min2 == 0.0) {
                    min2 = 0.0;
                }

                this.axisSettings.entries[i] = (float)min2;
                min2 += interval;
            }

            // Sets the number of decimals needed to show one step. Interval 0.25 gives ceil(0.60)
            // = 1 and interval 0.05 gives ceil(1.30) = 2; intervals of 1 or more need none.
            if (interval < 1.0) {
                this.axisSettings.decimals = (int)Math.ceil(-Math.log10(interval));
            } else {
                this.axisSettings.decimals = 0;
            }

        } else {
            this.axisSettings.entries = new float[0];
            this.axisSettings.entryCount = 0;
        }
    }
}
