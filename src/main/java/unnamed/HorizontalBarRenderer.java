/*
 * Renders horizontal bars, where each bar extends along x from the value axis and entries are
 * placed along y. initBuffers makes one point buffer per data set. drawBarBuffer feeds a data set
 * into its buffer, maps the buffer to pixels and draws shadows and bars. drawDataSet reads the
 * same mapped buffers to place value labels, so drawBarBuffer must run for a data set before its
 * labels are drawn. Each bar takes four floats, read as left, top, right, bottom.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class HorizontalBarRenderer extends BarLineRendererBase
{
	public RectF barRect = new RectF();

	public HorizontalBarRenderer(BarChartView chart, AnimationState viewPortHandler, ViewportBounds animator)
	{
		super(chart, viewPortHandler, animator);
	}

	@Override
	public final void initBuffers()
	{
		BarChartData barData = chart.getBarData();
		// Buffers share the data sets' indices, so drawDataSet and drawBarBuffer look them up by
		// the same index.
		this.barBuffers = new BarBufferImpl[barData.getDataSetCount()];
		for (int i = 0; i < barBuffers.length; i++)
		{
			Valued BarDataSet = (Valued)barData.getDataSetByIndex(i);
			barData.getDataSetCount();
			// Four floats per bar, and a stacked set reserves one bar per stack slot: 10 entries
			// with stack size 3 give 120 floats.
			barBuffers[i] = new BarBufferImpl(BarDataSet.getEntryCount() * 4 * (BarDataSet.isStacked()
					? BarDataSet.getStackSize()
					: 1),
					BarDataSet.isStacked());
		}
	}

	@Override
	public final boolean isInBoundsX(ChartDataProvider dataProvider)
	{
		// Values are drawn only while the total entry count is below the max visible count times
		// the x scale; 100 entries, a limit of 50 and a scale of 2 give 100 < 100, which is false.
		return dataProvider.getData().getTotalEntryCount() < (dataProvider.getMaxVisibleCount() * ((ViewportBounds)animator).scaleX);
	}

	@Override
	public final void drawDataSet(Canvas c)
	{
		BarChartView barChartObj = chart;
		if (!isInBoundsX(barChartObj))
			return;
		ArrayList datasets = barChartObj.getBarData().dataSets;
		float barSpace = ConvertUtils.dpToPx(5);
		// When values sit above the bar, positive labels go past the right edge; otherwise they
		// are pulled inside by their own width plus the gap.
		boolean inverted = barChartObj.isValueAboveBar();
		for (int i = 0; i < barChartObj.getBarData().getDataSetCount(); i++)
		{
			Valued dataSet = (Valued)datasets.get(i);
			if (!AbstractChartRenderer.isRendererVisible(dataSet))
				continue;
			AxisHolder.AxisSide axisDependency = dataSet.getAxisDependency();
			barChartObj.isAxisInverted(axisDependency);
			applyValueTextStyle(dataSet);
			ValueFormatter3 formatter = dataSet.getValueFormatter();
			BarValueBuffer buffer = this.barBuffers[i];
			PooledPoint iconsOffset = PooledPoint.copyOf(dataSet.getIconsOffset());
			iconsOffset.x = ConvertUtils.dpToPx(iconsOffset.x);
			iconsOffset.y = ConvertUtils.dpToPx(iconsOffset.y);
			Paint valuePaint = this.valuePaint;
			// Half the sample text height, added to a bar's center so the label sits roughly
			// centered on it.
			float valueTextHeight = ConvertUtils.textHeight(valuePaint, "10") / 2.0f;
			boolean b = !dataSet.isStacked();
			if (b)
			{
				float a = 0;
				float limit = buffer.points.length * 1.0f;
				int j = 0;
				// Steps one bar at a time. The first bar whose top fails isWithinTop ends the loop
				// for every later bar.
				while (a < limit)
				{
					// x holds the bar's vertical center, not an x coordinate.
					float x = (buffer.points[j + 1] + buffer.points[j + 3]) / 2.0f;
					if (!((ViewportBounds)animator).isWithinTop(buffer.points[j + 1]))
						break;
					if ((((ViewportBounds)animator).isWithinHorizontal(buffer.points[j])) && (((ViewportBounds)animator)
							.isWithinBottom(buffer.points[j + 1])))
					{
						FloatValue entry = (FloatValue)dataSet.getEntryForIndex(j / 4);
						float val = entry.value;
						String formattedValue = formatter.format(entry.value);
						int length = (int)valuePaint.measureText(formattedValue);
						// With a 10 px gap and a 30 px label, a positive value lands at right + 10
						// when above the bar, or at right - 40 otherwise; negatives mirror this.
						float posOffset = (inverted ? barSpace : -(length + barSpace));
						float negOffset = (inverted ? -(length + barSpace) : barSpace);
						b = dataSet.isDrawValuesEnabled();
						if (b)
						{
							float valueX = ((buffer.points[j + 2] + (val >= 0 ? (posOffset) : (negOffset))));
							float valueY = (x + valueTextHeight);
							int iconsOffsetX = j / 2;
							int color = dataSet.getValueTextColor(iconsOffsetX);
							drawValue(c, formattedValue, valueX, valueY, color);
						}
					}
					a += 4;
					j += 4;
				}
			}
			else
			{
				barChartObj.getTransformer(dataSet.getAxisDependency());
				int bufferIndex = 0;
				// Stacked sets get one label per entry, placed from the first rect of that entry's
				// stack. bufferIndex jumps over all stackSize rects, so it must advance on both
				// the skip path and the draw path.
				for (int index = 0; index < dataSet.getEntryCount() * 1.0f; index++)
				{
					FloatValue entry = (FloatValue)dataSet.getEntryForIndex(index);
					int color = dataSet.getValueTextColor(index);
					if (!((ViewportBounds)animator).isWithinTop(buffer.points[bufferIndex
							+ 1]))
						break;
					if (!((ViewportBounds)animator).isWithinHorizontal(buffer.points[bufferIndex]) || !((ViewportBounds)animator).isWithinBottom(buffer.points[bufferIndex
							+ 1]))
					{
						bufferIndex += 4 * dataSet.getStackSize();
						continue;
					}
					String formattedValue = formatter.format(entry.value);
					int length = (int)valuePaint.measureText(formattedValue);
					float posOffset = (inverted ? barSpace : -(length + barSpace));
					float negOffset = (inverted ? -(length + barSpace) : barSpace);
					if (dataSet.isDrawValuesEnabled())
					{
						float valueX = ((buffer.points[bufferIndex + 2]
								+ (entry.value >= 0 ? (posOffset) : (negOffset))));
						float valueY = (buffer.points[bufferIndex + 1] + valueTextHeight);
						drawValue(c, formattedValue, valueX, valueY, color);
					}
					bufferIndex += 4 * dataSet.getStackSize();
				}
			}
			PooledPoint.recycle(iconsOffset);
		}
	}

	@Override
	public final void drawValue(Canvas c, String valueText, float x, float y, int color)
	{
		Paint paint = this.valuePaint;
		paint.setColor(color);
		c.drawText(valueText, x, y, paint);
	}

	@Override
	public final void drawBarBuffer(Canvas c, Valued BarDataSet, int index)
	{
		AxisHolder.AxisSide axisDependency = BarDataSet.getAxisDependency();
		BarChartView barChartObj = chart;
		HighlightData trans = barChartObj.getTransformer(axisDependency);
		Paint borderPaint = this.borderPaint;
		borderPaint.setColor(BarDataSet.getBarBorderColor());
		borderPaint.setStrokeWidth(ConvertUtils.dpToPx(0));
		boolean value = barChartObj.drawsBarShadow();
		float[] buffer;
		ViewportBounds animator;
		if (value)
		{
			Paint shadowPaint = this.shadowPaint;
			shadowPaint.setColor(BarDataSet.getBarShadowColor());
			// Each shadow spans barWidthHalf on both sides of the entry's position, is mapped
			// through the value, touch and offset matrices, and is then stretched to the content
			// rect's full width.
			float barWidthHalf = barChartObj.getBarData().barWidth / 2.0f;
			int count = Math.min((int)Math.ceil(BarDataSet.getEntryCount() * 1.0f), BarDataSet.getEntryCount());
			for (int j = 0; j < count; j++)
			{
				float y = ((FloatValue)BarDataSet.getEntryForIndex(j)).position;
				this.barRect.top = y - barWidthHalf;
				this.barRect.bottom = y + barWidthHalf;
				trans.valueMatrix.mapRect(this.barRect);
				trans.viewportHolder.touchMatrix.mapRect(this.barRect);
				trans.offsetMatrix.mapRect(this.barRect);
				animator = (ViewportBounds)this.animator;
				if (!(animator.isWithinTop(this.barRect.bottom)))
					break;
				// If the bottom fails isWithinTop, the loop ends, treating later bars as lying
				// further up. If the top fails isWithinBottom, the bar is skipped.
				if (!(animator.isWithinBottom(this.barRect.top)))
					continue;
				RectF bounds = animator.contentRect;
				this.barRect.left = bounds.left;
				this.barRect.right = bounds.right;
				c.drawRect(this.barRect, shadowPaint);
			}
		}
		BarValueBuffer barBuffer = this.barBuffers[index];
		// The buffer is fed with full phases and no inversion, then mapped from values to pixels
		// in place.
		barBuffer.phaseX = 1.0f;
		barBuffer.phaseY = 1.0f;
		barChartObj.isAxisInverted(BarDataSet.getAxisDependency());
		barBuffer.inverted = false;
		barBuffer.barWidth = barChartObj.getBarData().barWidth;
		barBuffer.feed(BarDataSet);
		buffer = barBuffer.points;
		trans.mapPoints(buffer);
		// With one color the paint is set once; otherwise each bar takes the color at its entry
		// index, j / 4.
		value = ((BarDataSet.getColors().size() == 1));
		Paint renderPaint = this.fillPaint;
		if (value)
		{
			renderPaint.setColor(BarDataSet.getPrimaryColor());
		}
		int total, j;
		float x2, y2;
		boolean inBounds;
		total = buffer.length;
		j = 0;
		while (j < total)
		{
			int coloridx;
			x2 = buffer[j];
			y2 = buffer[j + 2];
			animator = (ViewportBounds)this.animator;
			inBounds = animator.isWithinTop(buffer[j + 3]);
			if (!inBounds)
				break;
			inBounds = animator.isWithinBottom(buffer[j + 1]);
			if (!inBounds)
			{
				j += 4;
				continue;
			}
			if (!value)
			{
				coloridx = j / 4;
				coloridx = BarDataSet.getColorAt(coloridx);
				renderPaint.setColor(coloridx);
			}
			// j is advanced before drawing, so j - 3 and j - 1 are this bar's top and bottom.
			j += 4;
			c.drawRect(x2, buffer[j + -3], y2, buffer[j + -1], renderPaint);
		}
	}

	@Override
	public final void prepareBarHighlight(float x, float top, float barWidthHalf, HighlightData trans)
	{
		float y1 = (x - barWidthHalf);
		float y2 = (x + barWidthHalf);
		float left = 0.0f;
		float right = top;
		// The rect runs from the value to 0 along x and spans barWidthHalf around x along y; x 3,
		// top 8 and half 0.4 give left 8, right 0, top 2.6, bottom 3.4 before mapping.
		this.rectBuffer.set(right, y1, left, y2);
		// horizontal extent scaled by a phase of 1
		this.rectBuffer.left *= 1.0f;
		this.rectBuffer.right *= 1.0f;
		trans.valueMatrix.mapRect(this.rectBuffer);
		trans.viewportHolder.touchMatrix.mapRect(this.rectBuffer);
		trans.offsetMatrix.mapRect(this.rectBuffer);
	}

	@Override
	public final void toValuePoint(HighlightPoint high, RectF rectF)
	{
		// drawX takes the rect's vertical center and drawY takes its right edge.
		float y = rectF.centerY();
		float x = rectF.right;
		high.drawX = y;
		high.drawY = x;
	}
}
