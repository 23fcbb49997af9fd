/*
 * Opens the crash report screen through resume and checks that a click on its cancel button
 * finishes it.
 */
package com.welrotec.android.crashreporting.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.R;
import unnamed.HessianSandboxRunner;

/**
 * The crash report screen gets its @InjectView fields from the layout: it opens, and its cancel
 * button closes it.
 */
@RunWith(HessianSandboxRunner.class)
public class CrashReportActivityTest {

    @Test
    public void opensAndCancelCloses() {
        // The lifecycle is driven through resume so the screen is fully shown before the click.
        CrashReportActivity activity = Robolectric.buildActivity(CrashReportActivity.class).create().start().resume().get();
        assertFalse(activity.isFinishing());

        ((Button) activity.findViewById(R.id.cancel)).performClick();

        assertTrue(activity.isFinishing());
    }
}
