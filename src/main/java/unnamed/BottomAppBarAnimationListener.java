/*
 * Runs one follow-up step on a bottom app bar when an animation finishes normally. The cancel
 * callback only sets a flag, and the end callback does nothing once that flag is set. A cancel
 * must therefore arrive before the end for the step to be skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;
    /**
     * Never reset, so after one cancel this instance skips every later end.
     */
    public boolean cancelled;
    public final int alignmentMode;
    public final boolean animate;
    public final ActionMenuView menuView;

    public BottomAppBarAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int alignmentMode, boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.alignmentMode = alignmentMode;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            // Taken before w0 is cleared below, so L still learns whether it was nonzero.
            boolean hasPendingMenu = bottomAppBar.w0 != 0;
            int i = bottomAppBar.w0;
            if (i != 0) {
                // Zeroed before n runs so the stored value is handed on once; the menu is emptied
                // between the two.
                bottomAppBar.w0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(i);
            }
            bottomAppBar.L(this.menuView, this.alignmentMode, this.animate, hasPendingMenu);
        }
    }
}
