/*
 * Chart entry whose constructor passes value and icon to Entry as x and y, and whose getY returns
 * the stored y.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public final class FloatValue extends Entry {
    @Override
    public float getY() {
        return y;
    }

    public FloatValue(float value, float icon) {
        super(value, icon);
    }
}
