/*
 * Runnable that calls showAtLocation on owner.H with owner.G, gravity TOP|FILL_HORIZONTAL and
 * offset 0,0, then calls b() on any wI0 held in owner.J. It then either animates owner.G from
 * alpha 0 through a new wI0 or makes it visible at full alpha straight away.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

public final class ShowPopupRunnable implements Runnable {
    public final G7 owner;

    public ShowPopupRunnable(G7 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.H.showAtLocation(this.owner.G, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        if (this.owner.J != null) {
            wI0 view = this.owner.J;
            if (view != null) {
                view.b();
            }
        }

        boolean showAnimation = true;

        // Animates only when owner.L is true and owner.M is non-null and already laid out; in
        // every other case owner.G is shown at once.
        if (!(this.owner.L && this.owner.M != null)) {
            showAnimation = false;
        } else {
            View view = this.owner.M;

            if (view == null) {
                showAnimation = false;
            } else {

                showAnimation = view.isLaidOut();
            }
        }

        if (showAnimation) {
            this.owner.G.setAlpha(0.0f);
            // The new wI0 is kept in owner.J so that a later run can call b() on it.
            wI0 view = SH0.a(this.owner.G);
            view.a(1.0F);
            this.owner.J = view;
            // b() restores full alpha, removes this listener and clears owner.J; i() makes owner.G
            // visible.
            view.d(new d31() {
                @Override
                public final void b() {
                    ShowPopupRunnable.this.owner.G.setAlpha(1.0F);
                    ShowPopupRunnable.this.owner.J.d(null);
                    ShowPopupRunnable.this.owner.J = null;
                }

                @Override
                public final void i() {
                    ShowPopupRunnable.this.owner.G.setVisibility(View.VISIBLE);
                }
            });
        } else {
            this.owner.G.setAlpha(1.0F);
            this.owner.G.setVisibility(View.VISIBLE);
        }
    }
}
