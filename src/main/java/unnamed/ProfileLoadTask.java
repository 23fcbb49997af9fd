/*
 * On execute, builds an intent for ProfileExtraInfoActivity from the stored context and starts it;
 * every call starts a new launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoActivity;

/**
 * Opens the profile's extra information screen, which loads it. The context may be the
 * application's, so the screen is started as a new task.
 */
public final class ProfileLoadTask implements Action {
    public final Context context;

    public ProfileLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        Intent intent = new ActivityLauncher2(this.context, ProfileExtraInfoActivity.class).build();
        // Without this flag, starting an activity from a non-activity context throws
        // AndroidRuntimeException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
