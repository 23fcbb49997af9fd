/*
 * Routes Android animator events to one of several behaviours chosen by an integer kind, and casts
 * the target object to match that kind. Kind 0 forwards start and end events to every callback
 * registered on an AnimatedIcon. Kind 1 moves an IndeterminateAnimatorDelegate to its next
 * indicator colour on each repeat. Any other kind and event pair falls back to the adapter's
 * default behaviour. Kind and target are fixed at construction, so a mismatched pair only fails
 * with a ClassCastException when an event for that kind arrives.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimatedIcon icon = (AnimatedIcon) this.target;
                // The loop runs over a copy, so a callback can add or remove icon callbacks during
                // dispatch. A callback removed mid-loop still receives this event.
                ArrayList arrayList = new ArrayList(icon.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((DrawableBinder) arrayList.get(i)).onAnimationEnd(icon);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationRepeat(animator);
                IndeterminateAnimatorDelegate delegate = (IndeterminateAnimatorDelegate) this.target;
                // Steps through the colour array and wraps at the end: with three colours, index 2
                // becomes (2 + 1) % 3 = 0. An empty colour array makes the modulus throw
                // ArithmeticException.
                delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.indicatorColors.length;
                delegate.colorsDirty = true;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimatedIcon icon = (AnimatedIcon) this.target;
                // Copies the list for the same reason as the end event, so callbacks may change
                // the icon's callback list while start is dispatched.
                ArrayList arrayList = new ArrayList(icon.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((DrawableBinder) arrayList.get(i)).onAnimationStart(icon);
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
