/*
 * Click listener that opens the test PIN entry screen from the debug menu. It builds an explicit
 * intent and starts it through the holding activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.test.TestPinActivity;

/**
 * Слушатель для открытия тестового экрана ввода PIN.
 */
public final class DebugMenuClickListener implements View.OnClickListener {
    /**
     * Вызывающее activity.
     */
    public final DebugMenuActivity activity;

    /**
     * @param activity вызывающее activity.
     */
    public DebugMenuClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The activity is itself a Context, so it serves both to build the intent and to start it.
        final Context context = activity;
        context.startActivity(new Intent(context, TestPinActivity.class));
    }
}
