/*
 * Thin static wrappers that forward to androidx ColorUtils, plus a per-thread scratch array;
 * nothing here keeps state shared across threads.
 */
package unnamed;

/**
 * Colour helpers CollectionsUtils uses: androidx ColorUtils' alpha and compositing, and the per-thread
 * XYZ scratch array of its luminance check.
 */
public final class ColorUtils {

    /** Per-thread double[3] reused by CollectionsUtils.isLightColor. */
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private ColorUtils() {}

    /**
     * androidx rejects an alpha outside 0 to 255 with IllegalArgumentException; the colour's RGB
     * bits are kept.
     */
    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
