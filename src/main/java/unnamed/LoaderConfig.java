/*
 * The view function is fixed at construction, while both callbacks can be changed and stay null
 * until they are set; each subclass decides in onError how a failure reaches them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a resource loader reports to its screen: whether it is loading (loadingCallback), the
 * message of a failure (errorCallback), and how a failure becomes the message shown by the view
 * (onError).
 */
public abstract class LoaderConfig {
    public final Function1 view;
    public Function1 loadingCallback;
    public Function1 errorCallback;

    public LoaderConfig(Function1 view) {
        this.view = view;
    }

    public abstract void onError(Exception exception);
}
