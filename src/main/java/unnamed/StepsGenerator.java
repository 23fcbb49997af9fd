/*
 * Immutable holder of two margins and a context, in that constructor order; no unit conversion
 * happens here.
 */
package unnamed;

import android.content.Context;

/**
 * Отступы индикатора шагов формы.
 */
public final class StepsGenerator implements StepsStrategy {

    public final int sideMargin;

    public final int topMargin;

    public final Context context;

    public StepsGenerator(int sideMargin, int topMargin, Context context) {
        this.sideMargin = sideMargin;
        this.topMargin = topMargin;
        this.context = context;
    }
}
