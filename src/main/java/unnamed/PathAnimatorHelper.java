/*
 * Builds an ObjectAnimator that moves a property along a Path, passing no TypeConverter so the
 * path's PointF positions go straight to the property.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public final class PathAnimatorHelper {

    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
        ObjectAnimator ofObject = ObjectAnimator.ofObject(target, property, null, path);
        return ofObject;
    }
}
