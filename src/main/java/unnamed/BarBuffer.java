/*
 * Turns the entries of a bar data set into bar coordinates, four floats per bar, scaled by the
 * animation phases. The caller sets barWidth, the phases and inverted, calls feed, then reads
 * buffer. feed resets bufferIndex to 0 when it ends, so each call writes from the start of buffer
 * again.
 */
package unnamed;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    /**
     * Needs four slots for each non-null entry that feed visits: left x, first y, right x, second
     * y, in that order.
     */
    public final float[] buffer;
    public boolean inverted;
    public float phaseX = 1.0f;
    public float phaseY = 1.0f;
    public int bufferIndex = 0;
    public float barWidth = 1.0f;

    public BarBuffer(int size, boolean flag) {
        this.buffer = new float[size];
        this.inverted = false;
    }

    public void feed(IBarDataSet dataSet) {
        float fMin;
        float fMax;
        float fMin2;
        float fMax2;
        // This is a float product, so the loop below rounds up. With 5 entries and phaseX 0.5 the
        // bound is 2.5, and indices 0, 1 and 2 are fed.
        float entryCount = dataSet.getEntryCount() * this.phaseX;
        float f = this.barWidth / 2.0f;
        for (int i = 0; i < entryCount; i++) {
            FloatValue barEntry = dataSet.getEntryForIndex(i);
            if (barEntry != null) {
                float f2 = barEntry.x;
                float f3 = barEntry.y;
                float f4 = f2 - f;
                float f5 = f2 + f;
                // When not inverted, slot one gets max(y, 0) and slot three gets min(y, 0).
                // Inverted swaps the two, so the bar spans from zero to y either way.
                if (this.inverted) {
                    if (f3 >= 0.0f) {
                        fMax = f3;
                    } else {
                        fMax = 0.0f;
                    }
                    fMin = f3 <= 0.0f ? f3 : 0.0f;
                } else {
                    if (f3 >= 0.0f) {
                        fMax2 = f3;
                    } else {
                        fMax2 = 0.0f;
                    }
                    if (f3 <= 0.0f) {
                        fMin2 = f3;
                    } else {
                        fMin2 = 0.0f;
                    }
                    fMax = fMin2;
                    fMin = fMax2;
                }
                // Only one end is scaled by phaseY. Example, not inverted, with x 3, barWidth 0.5,
                // y 10 and phaseY 0.5: the slots become 2.75, 5, 3.25, 0.
                if (fMin > 0.0f) {
                    fMin *= this.phaseY;
                } else {
                    fMax *= this.phaseY;
                }
                // Null entries are skipped without using slots, so the next bar takes their place.
                int i2 = this.bufferIndex;
                float[] fArr = this.buffer;
                fArr[i2] = f4;
                fArr[i2 + 1] = fMin;
                fArr[i2 + 2] = f5;
                this.bufferIndex = i2 + 4;
                fArr[i2 + 3] = fMax;
            }
        }
        this.bufferIndex = 0;
    }
}
