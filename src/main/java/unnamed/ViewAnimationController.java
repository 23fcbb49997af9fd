/*
 * Holds the view being animated. UpdateCallback is a static nested class, so it reaches that view
 * only through the controller reference passed to its constructor.
 */
package unnamed;

import android.view.View;

/**
 * Animates a view; its update callback redraws the view's parent on every frame.
 */
public final class ViewAnimationController {
    public final View targetView;

    public ViewAnimationController(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Owner of the update listener, bound to its controller.
     */
    public static final class UpdateCallback implements PlaceholderInterface {
        public final ViewAnimationController controller;

        public UpdateCallback(ViewAnimationController controller) {
            this.controller = controller;
        }
    }
}
