package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public final class FloatValue extends ChartEntry {
    @Override
    public float getValue() {
        return value;
    }

    public FloatValue(float value, float icon) {
        super(value, icon);
    }
}
