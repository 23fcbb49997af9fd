/*
 * Implements view property access with platform View methods: transition alpha rather than plain
 * alpha, matrix conversion between local and global coordinates, and bounds set in one call.
 * Visibility is delegated to ViewGroupHelper.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionProperties extends ViewPropertyBase {

    @Override
    public float getAlpha(View view) {
        // Reads the transition alpha, which is kept apart from the value getAlpha returns.
        return view.getTransitionAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setVisibility(View view, int visibility) {
        ViewGroupHelper.applyVisibility(visibility, view);
    }

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
