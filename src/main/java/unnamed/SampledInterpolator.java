/*
 * Maps x in (0,1) onto evenly spaced keys. It finds the segment containing x and passes that
 * segment's two end keys and the position inside it to Registrar.interpolate. Inputs at or beyond
 * the ends return exactly 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Интерполятор по набору равномерно распределённых значений
 */
public abstract class SampledInterpolator implements Interpolator {
    public final float step;
    public final float[] keys;

    public SampledInterpolator(float[] keys) {
        this.keys = keys;
        this.step = 1f / (keys.length - 1);
    }

    @Override
    public final float getInterpolation(float x) {
        if (x >= 1) return 1;
        if (x <= 0) return 0;
        float[] keys = this.keys;
        // With 5 keys, x = 0.6 gives index 2, leftX 0.5 and k 0.4. The min keeps index + 1 in
        // bounds.
        int index = Math.min((int) (x * (keys.length - 1)), keys.length - 2);
        float keyStart = keys[index];
        float leftX = index * step;
        float k = (x - leftX) / this.step;
        return Registrar.interpolate(keys[index + 1], keyStart, k, keyStart);
    }
}
