/*
 * Shows the picker dialog in a Robolectric activity, checks the month limit for the current year,
 * switches to the previous year through the fragment's change listener and applies December,
 * expecting the callback to receive that month and year.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The statistics month picker: in the current year only the months up to the current one can be
 * picked, in earlier years all twelve; apply reports the month and the year.
 */
@RunWith(HessianSandboxRunner.class)
public class MonthYearPickerTest {

    @Test
    public void laterMonthsOpenOnlyInEarlierYears() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat widgets need an AppCompat theme, so it is set on the not yet created activity
        // before setup() builds its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // The callback writes month and year into this array, because a lambda can only capture
        // effectively final locals.
        int[] picked = new int[2];
        MonthYearPickerDialogFragment fragment = MonthYearPickerDialogFragment.instance(activity, new Date(),
                (month, year) -> {
                    picked[0] = month;
                    picked[1] = year;
                    return Unit.INSTANCE;
                });
        fragment.show(activity.getSupportFragmentManager(), "picker");
        // show() only commits the fragment transaction; idling the main looper runs it, so the
        // dialog's views and binding exist before they are read.
        ShadowLooper.idleMainLooper();

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        PickerDialogBinding binding = fragment.getBinding();
        // Calendar months count from 0, so in April (3) the top value is 3 and months 0 to 3 can
        // be picked.
        assertEquals(now.get(Calendar.MONTH), binding.primaryPicker.getMaxValue());

        binding.secondaryPicker.setValue(year - 1);
        // NumberPicker.setValue does not notify listeners, so the switch to the previous year is
        // reported to the fragment's change listener by hand, old value first.
        new PickerChangeListener(fragment).onValueChange(binding.secondaryPicker, year, year - 1);
        // In an earlier year all twelve months open, 0 to 11.
        assertEquals(11, binding.primaryPicker.getMaxValue());

        binding.primaryPicker.setValue(11);
        binding.applyButton.performClick();
        // The callback receives the zero-based month, 11 for December, and the picked year.
        assertArrayEquals(new int[]{11, year - 1}, picked);
    }
}
