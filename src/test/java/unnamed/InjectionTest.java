/*
 * Creates an activity with an @AppInject Application field and an @TypedExtraAnnotation
 * AppProperties field and runs InjectionHelper.injectInstance on it. Both fields must then hold
 * the very objects the running application holds.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import ru.belnovia.dbo.client.android.AndroidApplication;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An activity's @AppInject field gets the application, a typed field the registered service.
 */
@RunWith(HessianSandboxRunner.class)
public class InjectionTest {

    public static class InjectedActivity extends Activity {
        @AppInject
        Application application;

        @TypedExtraAnnotation
        AppProperties properties;
    }

    @Test
    public void fillsApplicationAndRegisteredService() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        InjectedActivity activity = Robolectric.buildActivity(InjectedActivity.class).create().get();

        InjectionHelper.injectInstance(activity, InjectedActivity.class, activity);

        assertSame(application, activity.application);
        // assertSame rather than assertEquals: the field must be the application's own
        // configuration object, not an equal one.
        assertSame(application.getConfiguration(), activity.properties);
    }
}
