package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An activity's @AppInject field gets the application, a typed field the registered service.
 */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    public static class InjectedActivity extends Activity {
        @AppInject
        Application application;

        @TypedExtraAnnotation
        AppProperties properties;
    }

    @Test
    public void fillsApplicationAndRegisteredService() {
        Application application = RuntimeEnvironment.getApplication();
        AppProperties properties = new AppProperties(application);
        ServiceRegistry registry = new ServiceRegistry();
        registry.register(AppProperties.class, properties);
        InjectionHelper.injectorConfig.context = application;
        InjectionHelper.injectorConfig.serviceInjector.services.add(registry);
        InjectedActivity activity = Robolectric.buildActivity(InjectedActivity.class).create().get();

        InjectionHelper.injectInstance(activity, InjectedActivity.class, activity);

        assertSame(application, activity.application);
        assertSame(properties, activity.properties);
    }
}
