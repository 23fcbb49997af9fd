/*
 * Holds one shared constant, the ratio 16:9 as a Rational.
 */
package unnamed;

import android.util.Rational;

public final class PreviewAspectRatio {
    public static final Rational ASPECT_RATIO_16_9 = new Rational(16, 9);
}
