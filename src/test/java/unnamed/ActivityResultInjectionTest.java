/*
 * Declares an activity with an @ActivityResultInject registry field and a private
 * @OnActivityResult handler for request code 3 with RESULT_OK. The test creates the activity, runs
 * InjectionHelper.injectInstance on it, dispatches a result through the injected registry, and
 * checks that the handler stored that very intent.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A result dispatched through the screen's injected registry reaches its @OnActivityResult method.
 */
@RunWith(HessianSandboxRunner.class)
public class ActivityResultInjectionTest {

    public static class ResultActivity extends Activity {
        @ActivityResultInject
        ActivityResultRegistry activityResultRegistry;

        Intent result;

        /**
         * The handler is private, so it can only be reached by reflection. It matches request 3
         * with RESULT_OK.
         */
        @OnActivityResult(resultCode = RESULT_OK, value = 3)
        private void onResult(Intent data) {
            result = data;
        }
    }

    @Test
    public void resultReachesAnnotatedMethod() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).create().get();
        InjectionHelper.injectInstance(activity, ResultActivity.class, activity);
        Intent data = new Intent();

        activity.activityResultRegistry.dispatchResult(3, Activity.RESULT_OK, data);

        assertSame(data, activity.result);
    }
}
