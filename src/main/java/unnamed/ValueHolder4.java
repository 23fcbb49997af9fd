/*
 * Holds one value, given directly or built from a kind code. Code 6 builds an empty HashMap, code
 * 7 builds the Date of the next day's start, and any other code throws. get reads the value as a
 * Date, while getFloat reads it as a map of maps of float arrays, so each caller must match the
 * kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ValueHolder4 implements Provider {
    public final Object value;

    public ValueHolder4(int i) {
        switch (i) {
            case 6:
                this.value = new HashMap<>();
                return;
            case 7:
                Calendar calendar = InjectorHelper.normalize(Calendar.getInstance());
                InjectorHelper.clearTime(calendar);
                // Field 5 is Calendar.DATE; after the time is cleared, adding one day gives the
                // following midnight.
                calendar.add(5, 1);
                this.value = InjectorHelper.normalize(calendar).getTime();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind of value: " + i);
        }
    }

    public ValueHolder4(Object obj) {
        this.value = obj;
    }

    @Override
    public Comparable get() {
        return (Date) this.value;
    }

    /**
     * Returns NaN when the outer key or inner key is missing or maps to null, or the array is
     * empty; for {obj: {"k": [2.5, 1]}}, getFloat("k", obj) is 2.5.
     */
    public float getFloat(String key, Object obj) {
        HashMap<Object, HashMap<String, float[]>> map = (HashMap) this.value;
        if (!map.containsKey(obj)) {
            return Float.NaN;
        }
        HashMap<String, float[]> map2 = map.get(obj);
        if (map2 == null || !map2.containsKey(key)) {
            return Float.NaN;
        }
        float[] fArr = map2.get(key);
        if (fArr == null) {
            return Float.NaN;
        }
        if (fArr.length > 0) {
            return fArr[0];
        }
        return Float.NaN;
    }
}
