/*
 * Click listener that opens ProfileActivity from the held DebugMenuActivity. Because the activity
 * itself is the Intent's context, no new-task flag is needed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final DebugMenuActivity activity;

    public OpenProfileClickListener(DebugMenuActivity debugMenuActivity) {
        this.activity = debugMenuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        context.startActivity(new Intent(context, ProfileActivity.class));
    }
}
