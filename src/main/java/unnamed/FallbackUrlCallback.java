/*
 * Function called with whether the step was completed: it opens the fallback URL only if the step
 * was not completed, then calls the handler's next-step callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Finishes a step through its fallback address: unless the step was completed, the address is
 * opened in the browser; then the operation moves on.
 */
public final class FallbackUrlCallback implements Function1<Boolean, Unit> {
    public final FallbackOperationHandler handler;
    public final String url;

    public FallbackUrlCallback(FallbackOperationHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public Unit invoke(Boolean completed) {
        // completed must be non-null; unboxing null throws NullPointerException.
        if (!completed) {
            ActivityStateChecker.openUrl(handler.context, url);
        }
        // Runs in both cases, after any browser launch, so the operation always moves on.
        handler.nextStep.invoke();
        return Unit.INSTANCE;
    }
}
