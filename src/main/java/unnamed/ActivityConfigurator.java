/*
 * Detects the on-screen keyboard from layout changes. configure checks its arguments and the
 * window's soft input mode, then hooks a KeyboardVisibilityListener onto the global layout of the
 * activity root. It also registers a DetachOnDestroy callback with the application, so the layout
 * registration is detached when that activity is destroyed. isKeyboardVisible compares the hidden
 * part of the window with a share of the root view's height.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.common.base.Preconditions;

/**
 * Следит за экранной клавиатурой активити и сообщает слушателю, когда она открывается и
 * закрывается.
 */
public final class ActivityConfigurator {

    /**
     * Доля высоты экрана, больше которой должна быть скрытая часть окна, чтобы клавиатура
     * считалась открытой.
     */
    public static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;

    private ActivityConfigurator() {
    }

    /**
     * Подписывает слушателя на открытие и закрытие клавиатуры; подписка снимается, когда активити
     * уничтожается.
     */
    public static void configure(Activity activity, ProgressListener listener) {
        Preconditions.checkNotNull(activity, "activity must not be null!");
        Preconditions.checkNotNull(listener, "listener must not be null!");
        // With SOFT_INPUT_ADJUST_NOTHING the window is never resized, so the keyboard can't be
        // seen from the layout.
        int softInputAdjust = activity.getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        // Masking first drops the state bits of softInputMode, so only the adjust part decides;
        // every adjust mode except ADJUST_NOTHING passes.
        Preconditions.checkArgument(
                (softInputAdjust & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        KeyboardVisibilityListener layoutListener = new KeyboardVisibilityListener(activity, listener);
        // Registered on the activity root's observer, so every layout pass of that view tree calls
        // the listener.
        getActivityRoot(activity).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        Detachable registration = new WeakLayoutListener(activity, layoutListener);
        // Lifecycle callbacks go to the application and fire for every activity; DetachOnDestroy
        // picks out its own activity by identity.
        activity.getApplication().registerActivityLifecycleCallbacks(new DetachOnDestroy(activity, registration));
    }

    /**
     * @return true, если клавиатура закрывает заметную часть окна активити
     */
    public static boolean isKeyboardVisible(Activity activity) {
        Rect visibleFrame = new Rect();
        View activityRoot = getActivityRoot(activity);
        // The visible display frame excludes the area covered by system windows such as the
        // keyboard.
        activityRoot.getWindowVisibleDisplayFrame(visibleFrame);
        int[] location = new int[2];
        ((View) activity.findViewById(android.R.id.content)).getLocationOnScreen(location);
        int screenHeight = activityRoot.getRootView().getHeight();
        // Example: a root height of 2000, a visible frame 1100 tall and a content top at 100 give
        // 800 hidden pixels, which is above 2000 × 0.15 = 300, so the keyboard counts as visible.
        int heightDiff = screenHeight - visibleFrame.height() - location[1];
        return heightDiff > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
    }

    /**
     * Корень разметки активити: первый потомок android.R.id.content.
     */
    public static View getActivityRoot(Activity activity) {
        // If content has no child yet, getChildAt returns null and configure fails on it, so
        // configure must run after the layout is set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Снимает подписку, когда уничтожается своё активити, и после этого отписывается сам.
     */
    public static final class DetachOnDestroy implements Application.ActivityLifecycleCallbacks {

        public final Activity activity;
        public final Detachable registration;

        public DetachOnDestroy(Activity activity, Detachable registration) {
            this.activity = activity;
            this.registration = registration;
        }

        @Override
        public final void onActivityDestroyed(Activity destroyed) {
            // Identity check, because callbacks arrive for every activity of the application.
            if (destroyed == activity) {
                registration.detach();
                // Unregistering itself stops the application from holding this callback, and
                // through it the destroyed activity.
                destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public final void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity started) {
        }

        @Override
        public final void onActivityResumed(Activity resumed) {
        }

        @Override
        public final void onActivityPaused(Activity paused) {
        }

        @Override
        public final void onActivityStopped(Activity stopped) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
