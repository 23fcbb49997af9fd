/*
 * Click listener that starts the about-program screen, using the held debug menu activity both as
 * the intent's context and as the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.AboutProgramActivity;
import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;

public final class AboutButtonListener implements android.view.View.OnClickListener {

    public final DebugMenuActivity result;

    public AboutButtonListener(final DebugMenuActivity result) {
        this.result = result;
    }

    @Override
    public final void onClick(final View view) {
        result.startActivity(new Intent(result, AboutProgramActivity.class));
    }
}
