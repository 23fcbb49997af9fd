/*
 * Forwards a reveal animator's events to the delegate: the delegate's c() runs when the animation
 * starts and a() runs when it ends. Cancel and repeat keep the adapter's empty defaults. Because
 * Animator reports end after cancel, a cancelled animation still reaches a().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.c delegate;

    public CircularRevealAnimatorListener(com.google.android.material.circularreveal.c delegate) {
        this.delegate = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.delegate.c();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        this.delegate.a();
    }
}
