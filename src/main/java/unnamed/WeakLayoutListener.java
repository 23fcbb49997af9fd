/*
 * Holds an activity and a layout listener only through weak references, so neither is kept alive
 * by this object. detach removes the listener from the view tree observer of the first child of
 * the activity's content view. Both references are then cleared, so a later detach does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakLayoutListener implements Detachable {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public WeakLayoutListener(Activity activity, KeyboardVisibilityListener keyboardVisibilityListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference<>(activity);
        // Only a weak reference is kept, so the listener must be held strongly elsewhere or it may
        // be collected before detach can remove it.
        this.listenerRef = new WeakReference<>(keyboardVisibilityListener);
    }

    @Override // unnamed.Detachable
    public final void detach() {
        WeakReference<Activity> weakReference = this.activityRef;
        Activity activity = weakReference.get();
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> weakReference2 = this.listenerRef;
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = weakReference2.get();
        // If either referent was already collected the removal is skipped, but both references are
        // still cleared below.
        if (activity != null && onGlobalLayoutListener != null) {
            View findViewById = activity.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            // A content view with no child makes getChildAt return null, and the following check
            // then throws.
            View childAt = ((ViewGroup) findViewById).getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            childAt.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        weakReference.clear();
        weakReference2.clear();
    }
}
