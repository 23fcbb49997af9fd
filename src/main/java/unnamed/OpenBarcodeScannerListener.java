package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.test.BarcodeScannerTestActivity;

/**
 * Listener to open barcode scanner for test purpose.
 */
public final class OpenBarcodeScannerListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    /**
     * Create new instance.
     *
     * @param activity - parent activity.
     */
    public OpenBarcodeScannerListener(DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the Context used both to launch and to build the explicit Intent.
        Context context = activity;
        context.startActivity(new Intent(context, BarcodeScannerTestActivity.class));
    }
}
