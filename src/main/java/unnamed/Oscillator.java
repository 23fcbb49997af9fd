package unnamed;

import java.util.Arrays;

public final class Oscillator {

    public float[] values = {};
    public double[] positions = {};
    public double[] tangents;
    public Curve customCurve;
    public int waveType;

    /**
     * Inserts a point in position order. The arrays stay sorted and of equal length. Tangents are
     * refilled with the area under the period curve accumulated up to each point.
     */
    public final void addPoint(double position, float period) {
        final int n = values.length + 1;
        int x = Arrays.binarySearch(positions, position);
        if (x < 0) {
            x = 0 - x - 1;
        }
        positions = Arrays.copyOf(positions, n);
        values = Arrays.copyOf(values, n);
        tangents = new double[n];
        // Moves the tail up one place to make room at x. The arrays were already grown by copyOf.
        System.arraycopy(positions, x, positions, x + 1, n - x - 1);
        System.arraycopy(values, x, values, x + 1, n - x - 1);
        positions[x] = position;
        values[x] = period;
        for (int i = 1; i < n; i++) {
            tangents[i] = tangents[i - 1] + (positions[i] - positions[i - 1]) * (values[i - 1] + values[i]) / 2;
        }
    }

    // Integrates the piecewise linear period curve up to p
    public final double interpolate(double p) {
        double period = 0.0;
        // p is clamped to the range 0 to 1. An exact match at any index above 0 returns 1, and an
        // exact match at 0 returns 0.
        if (p < 0) {
            p = 0;
        } else if (p > 1.0) {
            p = 1.0;
        }
        int index = Arrays.binarySearch(positions, p);
        if (index > 0) {
            period = 1;
        } else if (index != 0) {
            index = -index - 1;
            float value = values[index];
            // Needs a point before the insertion index. If p lies past the last position, index
            // equals the array length and this throws.
            float previousValue = values[index - 1];
            double position = positions[index];
            double previousPosition = positions[index - 1];
            double slope = (value - previousValue) / (position - previousPosition);
            // The area under the straight line between the two neighbouring points, plus the
            // area accumulated up to the previous point.
            period = (p * p - previousPosition * previousPosition) * slope / 2.0
                    + ((p - previousPosition) * (previousValue - slope * previousPosition) + tangents[index - 1]);
        }
        return period;
    }

    /**
     * get the value at 0 - 1
     */
    public final double waveform(double p, double offset) {
        double wavePosition = interpolate(p);
        wavePosition += offset;

        switch (waveType) {
            default:
            case 0:
                return Math.sin(2 * Math.PI * wavePosition);

            case 1:
                // Square wave: 1 in the first half of each cycle and -1 in the second half.
                return Math.signum((0.5) - wavePosition % 1);

            case 2:
                return 1.0d - Math.abs(((wavePosition * 4 + 1) % 4) - 2);
            case 3:
                return ((wavePosition * 2 + 1) % 2) - 1;

            case 4:
                return  (1.0d - ((wavePosition * 2 + 1) % 2));

            case 5:

                // offset is added here a second time, because wavePosition already includes it.
                return Math.cos(2 * Math.PI * (offset + wavePosition));

            case 6:
                wavePosition = 1.0d - Math.abs(((wavePosition * 4) % 4) - 2);
                return 1.0d - wavePosition * wavePosition;
            case 7:
                return customCurve.getValue(wavePosition % 1);
        }
    }

    @Override
    public final String toString() {
        return "pos =" + Arrays.toString(positions) + " period="
                + Arrays.toString(values);
    }
}
