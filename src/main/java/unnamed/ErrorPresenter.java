/*
 * ErrorDisplay implementation backed by the context it is given.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows error messages as a long toast.
 */
public final class ErrorPresenter implements ErrorDisplay {
    public final Context context;

    public ErrorPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void show(String message) {
        // The toast uses the application context of the stored context rather than the stored
        // context itself.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
