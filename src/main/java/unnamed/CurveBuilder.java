/*
 * Collects integer time and float value pairs into growable arrays. build sorts the pairs by time,
 * merges duplicate times and hands the result to Curve2.create. getValue samples that built curve,
 * so build must run after the last add and before getValue, or curve is still null.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class CurveBuilder {
    public int[] times;
    public float[] values;
    public int count;
    public Curve2 curve;
    public String label;

    public CurveBuilder(){
        count = 0;
        times = new int[10];
        values = new float[10];
    }

    public final float getValue(float x){
        return (float) curve.getPos(x);
    }

    public void add(int time, float value) {
        // Capacity doubles when full; for example, the 11th add grows both arrays from 10 to 20,
        // so times and values keep the same length.
        if(times.length  < count + 1) {
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[count] = time;
        values[count] = value;
        count++;
    }


    public void build(int type) {
        if(count == 0) {
            return;
        }
        int[] a_times = times;
        float[] a_values = values;
        int m_len = a_times.length;
        int len= 10+2*m_len;
        int idx = 0;
        // An explicit stack of index pairs replaces recursion; each range is pushed high then low
        // and popped low then high.
        int[] st = new int[len]; // stack of (high, low) ranges still to sort

        // The first range covers only the filled entries 0..count-1, so spare capacity is never
        // sorted.
        st[idx++] = count-1;
        st[idx++] = 0;
        while (idx > 0) {
            int left = st[--idx];
            int right = st[--idx];

            // Ranges of fewer than two elements are dropped, which also discards the empty ranges
            // pushed when the pivot lands at an end.
            if (left < right) {
                //partition{
                int pivot = a_times[right];
                int i = left;
                int j = left;

                while (i < right) {
                    // Lomuto partition: entries not above the pivot are swapped to the front, and
                    // values move in step so each value stays with its time.
                    if (a_times[i] <= pivot) {
                        int t = a_times[j];
                        a_times[j] = a_times[i];
                        a_times[i] = t;
                        float v = a_values[j];
                        a_values[j] = a_values[i];
                        a_values[i] = v;
                        j++;
                    }
                    i++;
                }
                int t = a_times[j];
                a_times[j] = a_times[right];
                a_times[right] = t;
                float v = a_values[j];
                a_values[j] = a_values[right];
                a_values[right] = v;

                //}partition
                st[idx++] = j - 1;
                st[idx++] = left;
                st[idx++] = right;
                st[idx++] = j + 1;
            }
        }
        // Starting at 1 counts the first entry, which is safe because count is positive here; for
        // example, sorted times 5,5,7 give 2.
        int uniqueCount = 1;
        for (int i = 1; i < count; i++) {
            if(times[i-1] != times[i]){
                uniqueCount++;
            }
        }
        double[] uniqueTimes = new double[uniqueCount];
        double[][] uniqueValues= new double[uniqueCount][1];
        int index_out = 0;
        for (int i = 0; i < count; i++) {
            // Only the first entry of each run of equal times is kept, and the partition does not
            // keep insertion order, so which duplicate's value survives is not tied to add order.
            if(i <= 0 || times[i] != times[i-1]) {
                // Times are scaled by 0.01, so 250 becomes 2.5.
                uniqueTimes[index_out] = 0.01 * times[i];
                uniqueValues[index_out][0] =  values[i];
                index_out++;
            }
        }

        // Every point has a one-element value row, so the curve is one-dimensional.
        curve = Curve2.create(type, uniqueTimes, uniqueValues);
    }

    @Override
    public final String toString() {
        // The label is the prefix, and a null label prints as "null". Each entry is appended as
        // [time , value], with the value rounded to at most two decimals.
        String str = label;
        NumberFormat nf = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            str+= "[" + times[i]+ " , " + nf.format(values[i])+"] ";
        }
        return str;
    }
}
