/*
 * Collects keyframes, each a (period, offset, phase) triple at an integer time, and builds a
 * Curve2 spline over them. addPoint writes into the times and values arrays, which must already be
 * allocated with spare capacity, and raises waveShape to the largest type seen. getWaveValue
 * evaluates the chosen wave shape at a position. buildSpline sorts the keyframes by time in place,
 * keeps one row per distinct time, scales times by 0.01 and passes the packed arrays to
 * Curve2.create.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class WaveKeyframeSpline {

    public String type;

    public int pointCount;
    public int[] times;
    public float[][] values;
    public Curve2 spline;

    public int waveShape = 0;

    @Override
    public final String toString() {
        String ret = type;
        Format format = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            ret = StringHelper.appendText(ret, "[").append(times[i]).append(" , ").append(format.format(values[i][0])).append(" , ").append(format.format(values[i][1])).append(" , ").append(format.format(values[i][2])).append("] ").toString();
        }
        return ret;
    }

    public void addPoint(float period, float offset, float phase, int time, int type) {
        times[pointCount] = time;
        float[] value = values[pointCount];
        value[0] = period;
        value[1] = offset;
        value[2] = phase;
        // waveShape only grows: adding a type 5 point and then a type 1 point leaves 5, so cosine
        // is used.
        waveShape = Math.max(waveShape, type);
        pointCount++;
    }

    public boolean flagHasCache = false;
    public float phase;
    public long periodMs;
    public float[] scratch;

    public final float getWaveValue(float pos) {
        switch (waveShape) {
            case 1:
                // Shapes by waveShape: 1 gives the sign of pos, 2 gives 1 − |pos|, 3 and 4 give
                // opposite ramps from (2·pos + 1) mod 2, 5 gives cosine and 6 gives a squared
                // bounce. Any other value, including the initial 0, gives sine of 2π·pos.
                return Math.signum(pos * 6.2831855F);
            case 2:
                return 1.0F - Math.abs(pos);
            case 3:
                return (2 * pos + 1) % 2 - 1;
            case 4:
                return 1 - (2 * pos + 1) % 2;
            case 5:
                return (float) Math.cos(pos * 6.2831855F);
            case 6: {
                // Example for shape 6: at pos 0.25 the bounce is 1 − |1 − 2| = 0, which returns 1;
                // at pos 0.5 the bounce is 1, which returns 0.
                float bounce = 1.0F - Math.abs(pos * 4.0F % 4.0F - 2.0F);
                return 1.0F - bounce * bounce;
            }
            default:
                return (float) Math.sin(pos * 6.2831855F);
        }
    }

    public void buildSpline(int splineType) {
        // With no points it only logs to stderr and leaves any previous spline in place.
        if (pointCount == 0) {
            System.err.println("Error no points added to " + type);
            return;
        }
        // Sort the points
        int[] t = times;
        // An explicit stack of index pairs replaces recursion in the quicksort; each pair is
        // pushed high then low, so it is popped as a = low and b = high.
        int[] temp = new int[2 * t.length + 10];
        int mWidth = 0;
        temp[mWidth++] = pointCount - 1;
        temp[mWidth++] = 0;
        float[][] mValues = values;

        while (mWidth > 0) {
            int a = temp[--mWidth];
            int b = temp[--mWidth];

            // Lomuto partition with t[b] as the pivot. Each values row is swapped together with
            // its time, so every row stays paired with its time.
            if (a < b) {
                int p = t[b];

                int partition = a;
                int q = a;
                for (; q < b; q++) {
                    if (t[q] <= p) {
                        int temp2 = t[partition];
                        t[partition] = t[q];
                        t[q] = temp2;

                        float[] temp3 = mValues[partition];
                        mValues[partition] = mValues[q];
                        mValues[q] = temp3;

                        partition++;
                    }
                }
                int temp2 = t[partition];
                t[partition] = t[b];
                t[b] = temp2;

                float[] temp3 = mValues[partition];
                mValues[partition] = mValues[b];
                mValues[b] = temp3;

                // Both sides of the pivot are pushed; ranges where low ≥ high are popped and
                // discarded.
                temp[mWidth++] = partition - 1;
                temp[mWidth++] = a;
                temp[mWidth++] = b;
                temp[mWidth++] = partition + 1;
            }
        }

        // count the different values
        int count = 1;
        // Counts distinct times after sorting; for example, times 0, 50, 50, 100 give 3.
        for (int i = 1; i < pointCount; i++) {
            if (t[i] != t[i - 1]) count++;
        }
        if (count == 0) {
            count = 1;
        }

        double[] posArray = new double[count];
        double[][] valArray = new double[count][3];

        // pack the curve data
        int k = 0;
        for (int i = 0; i < pointCount; i++) {
            // Only the first row of each run of equal times is kept. The sort is not stable, so
            // which of the duplicates survives depends on the partitioning.
            if ((i > 0) && (t[i] == t[i - 1])) {
                continue;
            }

            // Times are scaled by 0.01, so time 50 becomes spline position 0.5.
            posArray[k] = 0.01 * t[i];
            valArray[k][0] = mValues[i][0];
            valArray[k][1] = mValues[i][1];
            valArray[k][2] = mValues[i][2];
            k++;
        }
        spline = Curve2.create(splineType, posArray, valArray);
    }
}
