/*
 * Animation callback that, when the animation ends, empties the container and adds the new content
 * view, so that view is its only child.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Once the old step view has faded out, puts the new one in its place.
 */
public final class ViewSwapListener implements AnimationCallback {

    public final ViewGroup target;
    public final View content;
    /**
     * Whether the user can go back to the step being left.
     */
    public final boolean prevIsAvailable;

    public ViewSwapListener(ViewGroup target, View content, boolean prevIsAvailable) {
        this.target = target;
        this.content = content;
        this.prevIsAvailable = prevIsAvailable;
    }

    @Override
    public void onAnimationEnd() {
        target.removeAllViews();
        // content must not have a parent other than target, or addView throws
        // IllegalStateException; the removeAllViews above covers the case where it is already in
        // target.
        target.addView(content);
    }
}
