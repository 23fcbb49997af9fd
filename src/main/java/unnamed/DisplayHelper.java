/*
 * Chooses a landscape output size from the device's displays and caches it in one process-wide
 * instance. getTargetSize computes the size once through computeTargetSize. That method measures
 * the display picked by getDefaultDisplay and substitutes a fallback for very small screens. It
 * then turns the result landscape, caps it at Full HD and lets a resolver-supplied size win when
 * that size is larger.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import java.util.Locale;

public final class DisplayHelper {
    public static final Size FULL_HD_SIZE = new Size(1920, 1080);
    public static final Size QVGA_SIZE = new Size(320, 240);
    public static final Size VGA_SIZE = new Size(640, 480);
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile DisplayHelper instance = null;
    public static final Object LOCK = new Object();
    public volatile Size cachedSize = null;
    public final ServiceHolder2 displayCache = new ServiceHolder2();
    public final KeyStoreAdapter overrideConfig = new KeyStoreAdapter(0);
    public final DisplayManager displayManager;

    public DisplayHelper(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    /**
     * Only the first call's context is used to obtain the DisplayManager; later calls return the
     * same instance whatever context they pass.
     */
    public static DisplayHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DisplayHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the display with the largest real pixel area and keeps the first one on ties; when z
     * is true, displays in state 1 (Display.STATE_OFF) are skipped, so the result can be null.
     */
    public static Display findLargestDisplay(Display[] displayArr, boolean z) {
        int i = -1;
        Display display = null;
        for (Display display2 : displayArr) {
            if (!z || display2.getState() != 1) {
                Point point = new Point();
                display2.getRealSize(point);
                int i2 = point.x * point.y;
                if (i2 > i) {
                    display = display2;
                    i = i2;
                }
            }
        }
        return display;
    }

    public final Size computeTargetSize() {
        ModelSizes modelSizes;
        Size size;
        Point point = new Point();
        getDefaultDisplay(false).getRealSize(point);
        Size size2 = new Size(point.x, point.y);
        Size size3 = SizeUtils.DEFAULT;
        // Screens under 320x240 = 76,800 pixels fall back to a per-model size keyed by the
        // upper-cased Build.MODEL when overrideConfig holds a value, and otherwise to 640x480.
        if ((size2.getHeight() * size2.getWidth()) < SizeUtils.area(QVGA_SIZE)) {
            modelSizes = (ModelSizes) this.overrideConfig.value;
            if (modelSizes != null) {
                size = (Size) ModelSizes.SIZES.get(Build.MODEL.toUpperCase(Locale.US));
            } else {
                size = null;
            }
            size2 = size;
            if (size2 == null) {
                size2 = VGA_SIZE;
            }
        }
        // Swaps to landscape: a 1080x2400 screen becomes 2400x1080, and the cap below replaces its
        // 2,592,000 pixels with 1920x1080 (2,073,600).
        if (size2.getHeight() > size2.getWidth()) {
            size2 = new Size(size2.getHeight(), size2.getWidth());
        }
        if ((size2.getHeight() * size2.getWidth()) > (FULL_HD_SIZE.getHeight() * FULL_HD_SIZE.getWidth())) {
            size2 = FULL_HD_SIZE;
        }
        // When displayCache holds a service, the PRIV size from SizeResolver replaces the result
        // only if its area is strictly larger.
        if (this.displayCache.service != null) {
            Size resolve = SizeResolver.resolve(SurfaceConfigBase.ConfigType.PRIV);
            if (resolve == null) {
                return size2;
            }
            if (resolve.getHeight() * resolve.getWidth() > size2.getHeight() * size2.getWidth()) {
                return resolve;
            }
        }
        return size2;
    }

    /**
     * With several displays, the largest is chosen, first among displays that are not off when z
     * is true and then among all; the exception is reached only for an empty array.
     */
    public final Display getDefaultDisplay(boolean z) {
        Display[] displays = this.displayManager.getDisplays();
        if (displays.length == 1) {
            return displays[0];
        }
        Display findLargestDisplay = findLargestDisplay(displays, z);
        if (findLargestDisplay == null && z) {
            findLargestDisplay = findLargestDisplay(displays, false);
        }
        if (findLargestDisplay != null) {
            return findLargestDisplay;
        }
        throw new IllegalArgumentException("No display can be found from the input display manager!");
    }

    /**
     * Later calls return the cached size, so display changes after the first call are not
     * reflected.
     */
    public final Size getTargetSize() {
        if (this.cachedSize != null) {
            return this.cachedSize;
        }
        this.cachedSize = computeTargetSize();
        return this.cachedSize;
    }
}
