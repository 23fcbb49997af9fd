/*
 * Runs two operations that open in AspectExecuteOperationActivity outside the payments. The first
 * test opens DebugMenuActivity over the launched login screen and checks only the intent that the
 * rating item sends. The second test builds the change-password form from its link and checks that
 * cancel ends it with RESULT_CANCELED.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.rating.RateApplicationOperation;
import unnamed.ActivityLauncher2;
import unnamed.Aspect;
import unnamed.HessianSandboxRunner;

/**
 * Operations started outside the payments: the rating of the app, from the debug menu that a long
 * press on the login header opens; a form cancelled before it completes.
 */
@RunWith(HessianSandboxRunner.class)
public class OperationFormJobsTest extends AppStartRunner.WithServer {

    /** The debug menu's rating item starts the rating of the app, whose screen closes once it completes. */
    @Test
    public void debugMenuStartsTheAppsRating() throws Exception {
        Activity screen = LoginFlowTest.launch();
        Activity menu = PaymentsJobsTest.start(DebugMenuActivity.class, new ActivityLauncher2(screen, DebugMenuActivity.class).build());

        PaymentsJobsTest.click(menu, "Rate Application");

        Intent operation = LoginFlowTest.started().get(0);
        assertEquals(AspectExecuteOperationActivity.class.getName(), operation.getComponent().getClassName());
        // ActivityLauncher2 passes its arguments by position. The operation's ID is read at
        // argument 0, and the aspects array, sent as one serializable extra, is read at argument
        // 2.
        assertEquals(RateApplicationOperation.ID, operation.getStringExtra(ActivityLauncher2.argumentKey(0)));
        assertArrayEquals(new Aspect[] {Aspect.CLOSE_ON_COMPLETE}, (Object[]) operation.getSerializableExtra(ActivityLauncher2.argumentKey(2)));
    }

    /** Cancel on a form not yet completed ends it without success for the screen that started it. */
    @Test
    public void cancelledFormReturnsCanceled() throws Exception {
        Activity form = MoreMenuTest.start(PaymentsJobsTest.link("/operations/changePassword"), AspectExecuteOperationActivity.class);

        form.findViewById(R.id.cancel).performClick();

        assertTrue(form.isFinishing());
        // The form is closed through cancel before any step has run, so the result code it leaves
        // for its starter is RESULT_CANCELED rather than RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
    }
}
