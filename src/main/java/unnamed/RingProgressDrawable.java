/*
 * Draws a circular progress indicator as arcs on a ring. Method a prepares the canvas and computes
 * the shared drawing state, so it has to run before the segment draws. It moves the origin to the
 * ring centre, turns angle 0 upward, may mirror, and scales to the clip bounds. It also computes
 * strokeWidth, radius, cornerRadius, roundCap and the used ring fraction from a. Methods c and d
 * pass colored segments to drawSegment, which splits wrapping arcs and draws either a stroked arc
 * with caps or one shrunken cap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RingProgressDrawable extends jB<Mn> {
    public float cornerRadius;
    public float fraction;
    public boolean roundCap;
    public float radius;
    public float strokeWidth;

    public RingProgressDrawable(qd spec) {
        super(spec);
    }

    @Override
    public final void c(Canvas canvas, Paint paint, jB.a indicator, int alpha) {
        // The indicator's color gets the given alpha via q9.k, and indicator.d serves as the gap
        // at both ends.
        int color = q9.k(indicator.c, alpha);
        float startFraction = indicator.a;
        float endFraction = indicator.b;
        drawSegment(canvas, paint, startFraction, endFraction, color, indicator.d,  indicator.d);
    }

    @Override
    public final void b(Canvas canvas, int trackColor, int trackAlpha, Paint paint) {
    }

    @Override
    public final void d(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int gapSize) {
        int waveColor = q9.k(color, alpha);
        drawSegment(canvas, paint, startFraction, endFraction, waveColor, gapSize, gapSize);
    }

    @Override
    public final void a(Canvas canvas, Rect clipBounds, float fraction, boolean endWithStartX, boolean startWithEndX) {
        // Scale maps the diameter onto the clip size; for example, diameter 48 in 96 px bounds
        // gives 2.
        float scaleX = ((float) clipBounds.width()) / getDiameter();
        float scaleY = ((float) clipBounds.height()) / getDiameter();
        // v is half the diameter, because the diameter is a.h plus twice a.i. Translating by v
        // places the origin at the ring's centre inside the bounds.
        float v = ((float) a.h) / 2 + a.i;
        canvas.translate(v * scaleX + clipBounds.left, v * scaleY + clipBounds.top);
        // Rotating by -90 makes angle 0 point up, so segments are measured from the top.
        canvas.rotate(-90);
        canvas.scale(scaleX, scaleY);
        if (a.j != 0) {
            canvas.scale(1, -1);
        }
        canvas.clipRect(-v, -v, v, v);
        // Uses integer division: with a.a = 5, half is 2, so roundCap holds when a.b is at least
        // 2.
        roundCap = a.a / 2 <= a.b;
        strokeWidth = ((float) a.a) * fraction;
        cornerRadius = ((float) Math.min(a.a / 2, a.b)) * fraction;
        // The radius sits on the stroke's centre line; for example, a.h 40 and a.a 4 give 18.
        radius = ((float) (a.h - a.a)) / 2;
        // While the stroke is partly grown, the radius shifts outward or inward, as a.e and a.f
        // select, by half the missing width. For example, a.a 8 at fraction 0.25 shifts it by 3.
        if (endWithStartX || startWithEndX) {
            if ((endWithStartX && a.e == 2)
                    || (startWithEndX && a.f == 1)) {
                radius += ((float) a.a) / 2 * (1f - fraction);
            } else if ((endWithStartX && a.e == 1)
                    || (startWithEndX && a.f == 2)) {
                radius -= ((float) a.a) / 2 * (1f - fraction);
            }
        }
        // Only with startWithEndX and a.f equal to 3 does the used part of the ring follow
        // fraction; otherwise the whole ring (1) is used.
        if (startWithEndX && a.f == 3) {
            this.fraction = fraction;
        } else {
            this.fraction = 1f;
        }
    }

    public final void drawSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int adjustStartDegree, int adjustEndDegree) {
        // Segment length in ring fractions, wrapping past 1; for example, start 0.8 and end 0.1
        // give 0.3.
        float fraction = endFraction >= startFraction ? endFraction - startFraction
                : 1 + endFraction - startFraction;
        startFraction %= 1.0f;
        // If the arc wraps past the end, draw it as two segments.
        if (this.fraction < 1.0f && startFraction + fraction > 1.0f) {
            // The first piece keeps only the start gap and the second only the end gap, so the
            // join gets none.
            drawSegment(canvas, paint, startFraction, 1f, color, adjustStartDegree, 0);
            drawSegment(canvas, paint, 1f, startFraction + fraction, color, 0, adjustEndDegree);
            return;
        }

        // The angle the corner radius covers on the ring, from arc length divided by radius.
        float capAngleDegree = (float) Math.toDegrees(cornerRadius / radius);
        // An almost full arc starting at zero is extended by the cap angle.

        if (startFraction == 0.0f && fraction >= 0.99f) {
            // The extension grows linearly from nothing at 0.99 to two cap angles at 1.0. For
            // example, a cap angle of 3.6° at fraction 1.0 adds 0.02.
            fraction += ((capAngleDegree * 2) / 360.0f) * (fraction - 0.99f) / 0.01f;
        }
        float startAngleFraction = oE.r(1.0f - this.fraction, 1f, startFraction);
        float sweepAngleFraction = oE.r(0.0f, this.fraction, fraction);
        // Pixel gaps become angles through arc length over radius and are taken off the sweep at
        // each end.
        float startAngleDegree = (float) Math.toDegrees(adjustStartDegree / radius);
        float endAngleDegree = (float) Math.toDegrees(adjustEndDegree / radius);
        float sweepAngleDegree = 360.0f * sweepAngleFraction - startAngleDegree - endAngleDegree;
        startAngleDegree = 360.0f * startAngleFraction + startAngleDegree;
        // A segment fully eaten by its gaps draws nothing.
        if (sweepAngleDegree <= 0) {
            return;
        }

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        if (sweepAngleDegree < 2 * capAngleDegree) {
            // The arc is shorter than both caps together, so only a scaled cap is drawn.
            float shrinkFraction = sweepAngleDegree / (2 * capAngleDegree);
            // Moving the start forward by the scaled cap angle puts the cap at the middle of the
            // short arc, whose sweep is two scaled cap angles.
            startAngleDegree += capAngleDegree * shrinkFraction;
            paint.setStyle(Paint.Style.FILL);
            drawCap(canvas, paint, startAngleDegree, cornerRadius * 2, strokeWidth, shrinkFraction);
        } else {
            RectF arcRect = new RectF(-radius, -radius, radius, radius);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            // Trimming one cap angle from each end keeps the caps drawn at the new ends within the
            // original span.
            startAngleDegree += capAngleDegree;
            sweepAngleDegree -= 2 * capAngleDegree;
            canvas.drawArc(arcRect, startAngleDegree, sweepAngleDegree, /* useCenter= */ false, paint);
            // Draw the caps at both ends when the stroke cap is not round.
            if (!roundCap && cornerRadius > 0) {
                paint.setStyle(Paint.Style.FILL);
                drawCap(canvas, paint, startAngleDegree, cornerRadius * 2, strokeWidth, /* shrinkFraction= */ 1);
                drawCap(canvas, paint, startAngleDegree + sweepAngleDegree, cornerRadius * 2, strokeWidth, /* shrinkFraction= */ 1);
            }
        }
    }

    // Draws a rounded rectangle cap at the given angle on the ring.
    public final void drawCap(Canvas canvas, Paint paint, float startAngle, float capWidth, float capHeight, float shrinkFraction) {
        // Cap height is capped at the stroke width and truncated to an int, and the corner radius
        // scales with it. For example, stroke 10 with cap height 10 keeps cornerRadius as is.
        int expectedCapHeight = (int) Math.min(capHeight, strokeWidth);
        float expectedCapWidthRadius = cornerRadius * expectedCapHeight / strokeWidth;
        float expectedCornerRadius = Math.min(capWidth / 2, expectedCapWidthRadius);
        RectF rect = new RectF(-expectedCapHeight / 2f, -capWidth / 2, expectedCapHeight / 2f, capWidth / 2);
        // save and restore keep this cap's translate, rotate and scale from affecting later draws.
        canvas.save();
        canvas.translate(
                (float) (radius * Math.cos(Math.toRadians(startAngle))),
                (float) (radius * Math.sin(Math.toRadians(startAngle)))
        );
        canvas.rotate(startAngle);
        canvas.scale(shrinkFraction, shrinkFraction);
        canvas.drawRoundRect(rect, expectedCornerRadius, expectedCornerRadius, paint);
        canvas.restore();
    }

    public final int getDiameter() {
        return a.h + a.i * 2;
    }

    /**
     * e and f both return the diameter, so the drawable is square.
     */
    @Override
    public final int e() {
        return getDiameter();
    }

    @Override
    public final int f() {
        return getDiameter();
    }
}
