/*
 * A debug menu click handler: it keeps the DebugMenuActivity it was built with and, on every
 * click, starts TestNfcReaderActivity from that activity through an explicit Intent. The clicked
 * view is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;

public final class NfcCardReaderClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public NfcCardReaderClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the NFC card reader test screen.
        activity.startActivity(new Intent(activity, TestNfcReaderActivity.class));
    }
}
