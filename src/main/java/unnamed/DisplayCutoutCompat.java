/*
 * Wraps a platform DisplayCutout so that equality, hashing and the text form follow the wrapped
 * cutout, and a null cutout is allowed. The nested static helper passes construction, safe-inset
 * queries and bounding-rect queries straight to the platform class, without adding logic of its
 * own.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;
import java.util.Objects;

/**
 * Обёртка над {@link DisplayCutout}.
 */
public final class DisplayCutoutCompat {
    public final DisplayCutout mDisplayCutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        mDisplayCutout = cutout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DisplayCutoutCompat that = (DisplayCutoutCompat) o;
        // Objects.equals treats two null cutouts as equal, which agrees with hashCode returning 0
        // for null.
        return Objects.equals(mDisplayCutout, that.mDisplayCutout);
    }

    @Override
    public final int hashCode() {
        // A null cutout hashes to 0, so equal wrappers always share a hash code.
        return (mDisplayCutout == null) ? 0 : mDisplayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + mDisplayCutout + "}";
    }

    public static final class PlatformApi {

        /**
         * Просто обертка.
         */
        public static DisplayCutout create(Rect originalSafeInsets,
                                           List<Rect> originalBoundingRects) {
            // Calls the platform constructor directly. Each getter below dereferences its
            // argument, so a null cutout throws NullPointerException.
            return new DisplayCutout(originalSafeInsets, originalBoundingRects);
        }

        /**
         * Просто обертка.
         */
        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        /**
         * Просто обертка.
         */
        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        /**
         * Просто обертка.
         */
        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        /**
         * Просто обертка.
         */
        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }

        /**
         * Просто обертка.
         */
        public static List<Rect> getBoundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }
    }

}
