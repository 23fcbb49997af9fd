/*
 * Computes tick values for a radar chart's y axis and draws its labels and limit-line polygons
 * around the chart center. computeAxisValues fills entries, labelCount, decimals, min, max and
 * range on the axis settings. drawYLabels places each label from the axis holder at a radius
 * proportional to its distance from the holder's min. drawWeb draws each enabled limit line as a
 * closed polygon at its radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;

public final class RadarYAxisRenderer extends ChartRendererBase
{
	/**
	 * chart and webPath must both be set before any draw call, since the constructor leaves them
	 * null.
	 */
	public RadarChart chart;

	public Path webPath;

	public RadarYAxisRenderer(ViewportBounds animator, AxisHolder axisHolder, HighlightData highlightData)
	{
		super(animator, axisHolder, highlightData);
	}

	@Override
	public final void computeAxisValues(float min, float max)
	{
		AxisSettings axisHolder = this.axis;
		int labelCount = axisHolder.defaultLabelCount;
		double range = Math.abs((max - min));
		// No labels, or a zero or infinite range, yield no entries.
		if ((labelCount == 0) || (range <= 0) || Double.isInfinite(range))
		{
			axisHolder.entries = new float[0];
			axisHolder.labelCount = 0;
			return;
		}
		double rawInterval = range / labelCount;
		double interval = ConvertUtils.roundToSignificant(rawInterval);
		if (axisHolder.reversed && interval < axisHolder.granularity)
		{
			interval = axisHolder.granularity;
		}
		double intervalMagnitude = ConvertUtils.roundToSignificant(Math.pow(10, (int)Math.log10(interval)));
		// An interval of 70 gives magnitude 10 and leading digit 7, so the interval becomes 100.
		int intervalSigDigit = (int)(interval / intervalMagnitude);
		// a leading digit above 5 moves the interval up to the next power of ten
		if (intervalSigDigit > 5)
		{
			interval = Math.floor(10 * intervalMagnitude);
		}
		double first = ((interval == 0.0) ? 0.0 : Math.ceil(min / interval) * interval);
		double last = ((interval == 0.0) ? 0.0 : ConvertUtils.nextUp(Math.floor(max / interval) * interval));
		double f;
		int n = 0;
		if (interval != 0.0)
		{
			for (f = first; f <= last; f += interval)
				++n;
		}
		// This gives one entry more than the ticks from first to last; an interval of 0 leaves a
		// single entry at 0.
		n += 1;
		axisHolder.labelCount = n;
		// The array only ever grows, so labelCount, not its length, marks the valid end.
		if (axisHolder.entries.length < n)
		{
			axisHolder.entries = new float[n];
		}
		f = first;
		for (int i = 0; i < n; ++i)
		{
			// Turns -0.0 into 0.0, because -0.0 compares equal to 0.0.
			if (f == 0.0)
			{
				f = 0.0;
			}
			axisHolder.entries[i] = (float)f;
			f += interval;
		}
		if (interval < 1)
		{
			// An interval of 0.25 gives ceil(0.602) = 1 decimal.
			axisHolder.decimals = (int)Math.ceil(-Math.log10(interval));
		}
		else
		{
			axisHolder.decimals = 0;
		}
		// min and max follow the first and last generated entries, not the inputs.
		axisHolder.min = axisHolder.entries[0];
		axisHolder.max = axisHolder.entries[n - 1];
		axisHolder.range = Math.abs(axisHolder.max - axisHolder.min);
	}

	@Override
	public final void drawYLabels(Canvas c)
	{
		AxisHolder y = this.axisHolder;
		if (!y.enabled || !y.drawLabels)
			return;
		Paint paint = this.labelPaint;
		float[] entries = y.entries;
		// Bottom and top labels are dropped unless their flags are set.
		int from = (!y.drawBottomLabel) ? 1 : 0;
		int to = (y.drawTopLabel) ? y.labelCount : (y.labelCount - 1);
		Typeface tf = null;
		paint.setTypeface(tf);
		paint.setTextSize(y.textSize);
		paint.setColor(y.textColor);
		RadarChart chart = this.chart;
		PooledPoint center = chart.getCenterOffsets();
		PooledPoint pOut = PooledPoint.obtain(0, 0);
		float factor = chart.getFactor();
		for (int j = from; j < to; ++j)
		{
			float r = (entries[j] - y.min) * factor;
			ConvertUtils.pointOnCircle(center, r, chart.getRotationAngle(), pOut);
			String label = y.getFormattedLabel(j);
			// Each label is drawn 10 px right of its point on the rotation-angle spoke.
			c.drawText(label, pOut.x + 10, pOut.y, paint);
		}
		PooledPoint.recycle(center);
		PooledPoint.recycle(pOut);
	}

	@Override
	public final void drawWeb(Canvas c)
	{
		ArrayList limitLines = this.axisHolder.limitLines;
		if (limitLines == null)
			return;
		RadarChart chart = this.chart;
		float sliceangle = chart.getSliceAngle();
		float factor = chart.getFactor();
		PooledPoint center = chart.getCenterOffsets();
		PooledPoint pOut = PooledPoint.obtain(0, 0);
		Path surface = this.webPath;
		for (int i = 0; i < limitLines.size(); ++i)
		{
			DataEntry l = (DataEntry)limitLines.get(i);
			if (!l.enabled)
			{
				continue;
			}
			Paint paint = this.linePaint;
			paint.setColor(l.lineColor);
			paint.setPathEffect(l.dashPathEffect);
			paint.setStrokeWidth(l.lineWidth);
			// Each limit line uses the radius of its limit, measured from the chart's y min.
			float r = (l.limit - chart.getYChartMin()) * factor;
			surface.reset();
			// One vertex per loop step, each sliceangle further around from the rotation angle;
			// the first vertex starts the path.
			for (int j = 0; j < chart.getData().g().o0(); ++j)
			{
				ConvertUtils.pointOnCircle(center, r, chart.getRotationAngle() + (j * sliceangle), pOut);
				if (j == 0)
				{
					surface.moveTo(pOut.x, pOut.y);
				}
				else
				{
					surface.lineTo(pOut.x, pOut.y);
				}
			}
			surface.close();
			c.drawPath(surface, paint);
		}
		PooledPoint.recycle(center);
		PooledPoint.recycle(pOut);
	}
}
