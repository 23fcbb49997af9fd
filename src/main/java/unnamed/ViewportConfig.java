/*
 * Mutable holder for viewport width, height, aspect ratio and rotation.
 */
package unnamed;

import android.util.Rational;

public final class ViewportConfig {
    public int height;
    public Rational aspectRatio;
    public int width;
    public int rotation;
}
