/*
 * Chart entry carrying only a y value; the first constructor sets x to 0, and getX() logs a
 * deprecation notice before returning x.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;

@SuppressLint("ParcelCreator")
public final class PieEntryNoX extends Entry {
    public PieEntryNoX(final float y) {
        super(0,y);
    }
    
    @Override
    @Deprecated
    public final float getX() {
        Log.i("DEPRECATED", "Pie entries do not have x values");
        return x;
    }

    public PieEntryNoX(final float y, int i) {
        super(y);
    }
}
