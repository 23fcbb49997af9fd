/*
 * Static drawable helpers: laying one drawable centered over another at a size that fits inside
 * it, mutating a drawable before setting its tint mode, adding a state value to a state array,
 * reading one color list from a color drawable, and setting an outline path based on the platform
 * level. The nested classes each wrap one outline call for the level-specific paths.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

public final class DrawableUtils {

    public static final class Api21Impl {
        public static void setConvexPath(Outline outline, Path path) {
            outline.setConvexPath(path);
        }
    }

    public static final class Api30Impl {
        public static void setPath(Outline outline, Path path) {
            outline.setPath(path);
        }
    }

    /**
     * When either drawable is null, the other one is returned. Otherwise the second is stacked on
     * top of the first. A width or height of -1 falls back to the second drawable's intrinsic
     * size, and then to the first's.
     */
    public static Drawable compositeDrawable(Drawable drawable, Drawable drawable2, int i, int i2) {
        if (drawable == null) {
            drawable = drawable2;
        } else if (drawable2 != null) {
            if (i == -1) {
                i = drawable2.getIntrinsicWidth();
                if (i == -1) {
                    i = drawable.getIntrinsicWidth();
                }
            }
            if (i2 == -1) {
                i2 = drawable2.getIntrinsicHeight();
                if (i2 == -1) {
                    i2 = drawable.getIntrinsicHeight();
                }
            }
            // When the size is larger than the first drawable, it is shrunk to fit while keeping
            // its aspect ratio. For example, a first drawable of 100x50 and a size of 200x200 give
            // a ratio of 1.0, which is below 2.0, so the height becomes 50 and the width 50.
            if (i > drawable.getIntrinsicWidth() || i2 > drawable.getIntrinsicHeight()) {
                float f = (float) i / i2;
                if (f >= (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) {
                    i = drawable.getIntrinsicWidth();
                    i2 = (int) (i / f);
                } else {
                    i2 = drawable.getIntrinsicHeight();
                    i = (int) (f * i2);
                }
            }
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
            // Layer 1 is the overlay, so only that layer is sized and centered.
            layerDrawable.setLayerSize(1, i, i2);
            layerDrawable.setLayerGravity(1, 17);
            return layerDrawable;
        }
        return drawable;
    }

    /**
     * The drawable comes back unchanged when it or the color list is null. Otherwise it is mutated
     * so that changes don't reach state it shares, and then the mode is applied if one is given.
     */
    public static Drawable mutateDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null || colorStateList == null) {
            return drawable;
        }
        drawable = drawable.mutate();
        if (mode != null) {
            DrawableTinting.Impl.setTintMode(drawable, mode);
        }
        return drawable;
    }

    /**
     * The array is scanned in order, and the first entry that is either 16842912 or 0 decides the
     * result. If that entry is the value, the same array is returned. If it is 0, a copy is made
     * with that entry replaced. If neither is found, a copy one longer has the value appended. For
     * example, {5, 0, 7} gives {5, 16842912, 7}.
     */
    public static int[] addCheckedState(int[] iArr) {
        for (int i = 0; i < iArr.length; i++) {
            int i2 = iArr[i];
            if (i2 == 16842912) {
                return iArr;
            }
            if (i2 == 0) {
                int[] iArr2 = (int[]) iArr.clone();
                iArr2[i] = 16842912;
                return iArr2;
            }
        }
        int[] iArr3 = new int[iArr.length + 1];
        System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
        iArr3[iArr.length] = 16842912;
        return iArr3;
    }

    /**
     * Only color drawables yield a list, plus color state list drawables on API 29 and up.
     * Anything else, null included, gives null.
     */
    public static ColorStateList getColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    /**
     * API 30 and up accepts any path. API 29 tries the convex call and ignores an
     * IllegalArgumentException from it. Lower levels set the path only when it reports itself
     * convex, and otherwise leave the outline unchanged.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setPath(outline, path);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                Api21Impl.setConvexPath(outline, path);
                return;
            } catch (IllegalArgumentException e) {
                return;
            }
        }
        if (path.isConvex()) {
            Api21Impl.setConvexPath(outline, path);
        }
    }
}
