package unnamed;

import android.app.Activity;

import ru.belnovia.dbo.client.android.ui.MainActivity;

public final class ActivityNavigationHandler implements ActivityCallback2 {

    public final ActivityRouter router;

    public final ActivityNavigator navigator;

    public ActivityNavigationHandler(ActivityRouter router, ActivityNavigator navigator) {
        this.router = router;
        this.navigator = navigator;
    }

    @Override
    public final void onActivity(Activity activity) {
        if (activity instanceof MainActivity) {
            navigator.attach(activity);
        } else {
            router.removeListener(this);
        }
    }
}
