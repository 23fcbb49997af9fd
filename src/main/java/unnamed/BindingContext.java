/*
 * create wraps a target and the application context in a Listener, which answers three questions
 * about the target: its context, its window and its activity result registry. Each answer is
 * chosen by the target's runtime type, tested in a fixed order, with the application context as
 * the last resort for the context. The registry is built lazily and kept, so every user of one
 * Listener sees the same registry.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

/**
 * The context of one injection: the object being filled (an activity, fragment, view, dialog or
 * service) and the application context, used when the object itself has none.
 */
public final class BindingContext {

    public static Listener create(Context applicationContext, Object target) {
        return new Listener(applicationContext, target);
    }

    public static final class Listener {
        public final Context applicationContext;
        public final Object target;

        /**
         * The target's activity results registry, made on first use: the field marked with
         * {@link ActivityResultInject} and the methods marked with {@link OnActivityResult} share it.
         */
        public ActivityResultRegistry activityResultRegistry;

        public Listener(Context applicationContext, Object target) {
            this.applicationContext = applicationContext;
            this.target = target;
        }

        /**
         * The context of the target: the target itself, the context of its view or fragment, or the
         * application context for a plain object and for a service filled in its constructor, before
         * the system attaches its base context.
         */
        public Context getContext() {
            // A ContextWrapper whose base context is still null is passed over, since its calls
            // would have no base to delegate to. It falls through to the application context.
            if (target instanceof Context && (!(target instanceof ContextWrapper) || ((ContextWrapper) target).getBaseContext() != null)) {
                return (Context) target;
            }
            if (target instanceof View) {
                return ((View) target).getContext();
            }
            // A fragment not yet attached has a null context. It fails this test and the dialog
            // test and gets the application context.
            if (target instanceof Fragment && ((Fragment) target).getContext() != null) {
                return ((Fragment) target).getContext();
            }
            if (target instanceof Dialog) {
                return ((Dialog) target).getContext();
            }
            return applicationContext;
        }

        /**
         * The window of an activity or dialog target; other targets have none.
         */
        public Window getWindow() {
            if (target instanceof Activity) {
                return ((Activity) target).getWindow();
            }
            if (target instanceof Dialog) {
                return ((Dialog) target).getWindow();
            }
            // Views, fragments and other targets get an exception rather than a null window.
            throw new UnsupportedOperationException("Target " + target + " has no window");
        }

        /**
         * The registry through which an activity or fragment target starts activities for a result
         * and receives them.
         */
        public ActivityResultRegistry getActivityResultRegistry() {
            if (activityResultRegistry == null) {
                Entity startForResultContext;
                if (target instanceof Activity) {
                    startForResultContext = new StartForResultContext((Activity) target);
                } else if (target instanceof Fragment) {
                    startForResultContext = new Retained((Fragment) target);
                } else {
                    // Nothing is cached for other targets, so every call returns null again.
                    return null;
                }
                // Built only once per Listener; later calls return this same instance.
                activityResultRegistry = new ActivityResultRegistry(startForResultContext);
            }
            return activityResultRegistry;
        }
    }
}
