/*
 * Abstract base that holds a shape's flags, style, bounds and a reusable Path; draw asks a path
 * provider to write into path, and subclasses report readiness and attach to a view.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public abstract class ShapeRenderer {
    public boolean enabled = false;
    public boolean animating = false;
    public ShapeStyle styleState;
    public RectF bounds = new RectF();
    public final Path path = new Path();

    public final void draw() {
        // Zero-width or zero-height bounds still pass; only inverted edges or a missing style skip
        // the path.
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom && styleState != null) {
            ((PathProvider.Holder) null).provider.calculatePath(styleState, 1.0f, bounds, null, path);
        }
    }

    public abstract boolean isReady();

    public abstract void attachView(View view);
}
