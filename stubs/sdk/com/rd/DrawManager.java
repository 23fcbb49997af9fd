package com.rd;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stands in for the page indicator library's DrawManager (no registry serves it): draws a row of
 * dots and, over them, the selection mark: the selected dot, or while the selection moves, the mark
 * between the coordinates of the last animation value.
 */
public final class DrawManager {
    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    public AnimationValue value;

    public DrawManager(float density) {
        indicator.diameter = Math.round(6 * density);
    }

    public Indicator indicator() {
        return indicator;
    }

    public void draw(Canvas canvas, int left, int top) {
        int radius = indicator.radius();
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < indicator.count; i++) {
            canvas.drawCircle(left + indicator.coordinate(i), top + radius, radius, paint);
        }
        if (indicator.count == 0) {
            return;
        }
        paint.setColor(Color.DKGRAY);
        if (value == null) {
            canvas.drawCircle(left + indicator.coordinate(indicator.selectedPosition), top + radius, radius, paint);
        } else {
            rect.set(left + value.startValue, top, left + value.endValue, top + 2 * radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
