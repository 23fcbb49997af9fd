/*
 * Kotlin one-argument function that casts its argument to String, shows it as a long toast in the
 * stored context and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the message of a failed attachment pick as a toast.
 */
public final class ErrorMessageProvider implements Function1<Object, Unit> {

    public final Context context;

    public ErrorMessageProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke(Object message) {
        // The argument must be a String or null; any other type throws ClassCastException.
        Toast.makeText(context, (String) message, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
