/*
 * Turns a loading error into a localized message for the inherited view callback. An
 * AttachmentException whose reason is TOO_LONG selects one string resource, and any other
 * exception selects the other.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionPresenter extends LoaderConfig {

    public final Context context;

    public ExceptionPresenter(Context context, Function1 view) {
        super(view);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        int message = exception instanceof AttachmentException && Intrinsics.areEqual(((AttachmentException) exception).reason, AttachmentErrorType.TOO_LONG) ? 2131886873 : 2131886874;
        Function1 target = this.view;
        // The inherited callback may be absent; the error is then dropped without resolving any
        // string.
        if (target != null) {
            String string = context.getString(message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            target.invoke(string);
        }
    }
}
