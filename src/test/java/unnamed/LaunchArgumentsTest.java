/*
 * Puts three strings and a boolean into an ActivityLauncher2 and starts the activity with the
 * built intent. It runs injection on the activity and checks that each @Inject field received the
 * intended value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Launch arguments put by ActivityLauncher2 arrive in the activity's @Inject fields: by type, and
 * within a type unordered fields first, then by order().
 */
@RunWith(HessianSandboxRunner.class)
public class LaunchArgumentsTest {

    public static class LaunchedActivity extends Activity {
        @Inject(order = 2)
        String operationId;

        @Inject
        String title;

        @Inject(order = 1)
        String listId;

        @Inject
        boolean isLiveSearchEnabled;
    }

    @Test
    public void fillsInjectFieldsInOrder() {
        Application application = RuntimeEnvironment.getApplication();
        // The application is set on InjectionHelper's shared injectorConfig before injectInstance
        // runs.
        InjectionHelper.injectorConfig.context = application;
        ActivityLauncher2 launcher = new ActivityLauncher2(application, LaunchedActivity.class);
        // Worked order for the String fields: title has no order and takes the first string,
        // "title". listId has order 1 and takes "list". operationId has order 2 and takes
        // "operation". The boolean true fills the only boolean field, even though it was put
        // between strings.
        launcher.put("title");
        launcher.put("list");
        launcher.put(true);
        launcher.put("operation");
        LaunchedActivity activity = Robolectric.buildActivity(LaunchedActivity.class, launcher.build()).create().get();

        InjectionHelper.injectInstance(activity, LaunchedActivity.class, activity);

        assertEquals("title", activity.title);
        assertEquals("list", activity.listId);
        assertEquals("operation", activity.operationId);
        assertEquals(true, activity.isLiveSearchEnabled);
    }
}
