/*
 * Defines a two-tab RadioNavigationFragment, adds it to a FragmentActivity over a fresh container,
 * and drives it by clicking the tagged radio buttons, idling the main looper between steps; the
 * second test clicks after the activity's state has been saved.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Tab bar: each tab's screen is created once under its tag; switching hides the previous one and
 * shows the chosen one again.
 */
@RunWith(HessianSandboxRunner.class)
public class RadioNavigationTabsTest {

    /**
     * Two distinct screen classes let the test tell which fragment sits under each tag.
     */
    public static class FirstScreen extends Screen {
    }

    public static class SecondScreen extends Screen {
    }

    public static class Tabs extends RadioNavigationFragment {
        @Override
        public Class<? extends Screen> getFragmentClass(String groupName) {
            // Any group but FIRST maps to SecondScreen.
            return "FIRST".equals(groupName) ? FirstScreen.class : SecondScreen.class;
        }

        @Override
        public RadioGroup createNavigationView(Context context) {
            RadioGroup group = new RadioGroup(context);
            for (String tag : new String[] {"FIRST", "SECOND"}) {
                RadioButton button = new RadioButton(context);
                // Each button's tag is its group name; the tests find buttons by it, and the
                // screens are found in the fragment manager under the same tags.
                button.setTag(tag);
                group.addView(button);
            }
            return group;
        }

        @Override
        public String getDefaultGroup() {
            return "FIRST";
        }
    }

    @Test
    public void returningToATabShowsItsScreenAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tabs tabs = tabsIn(activity);

        tabs.bindGroupClicks();
        // Idling the main looper runs the work the binding and clicks queued, such as committed
        // fragment transactions, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        // Switch to SECOND and back, so FIRST's screen has been hidden once and must be shown
        // again.
        tabs.radioGroup.findViewWithTag("SECOND").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.radioGroup.findViewWithTag("FIRST").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("FIRST");
        Fragment second = activity.getSupportFragmentManager().findFragmentByTag("SECOND");
        assertTrue(first instanceof FirstScreen);
        assertFalse(first.isHidden());
        // Switching hides the other screen rather than removing it, so SECOND is still found,
        // hidden.
        assertTrue(second.isHidden());
        // The checked button follows the shown tab.
        assertTrue(((RadioButton) tabs.radioGroup.findViewWithTag("FIRST")).isChecked());
    }

    @Test
    public void switchingTabsAfterStateWasSavedDoesNotCrash() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Tabs tabs = tabsIn(activity);
        tabs.bindGroupClicks();
        shadowOf(Looper.getMainLooper()).idle();

        // After onSaveInstanceState a FragmentManager throws IllegalStateException on commit();
        // pausing, saving and stopping puts the activity in that state before the click.
        controller.pause().saveInstanceState(new Bundle()).stop();
        tabs.radioGroup.findViewWithTag("SECOND").performClick();

        // The click still checks the button even though the state is saved.
        assertTrue(((RadioButton) tabs.radioGroup.findViewWithTag("SECOND")).isChecked());
    }

    /** The tab bar, added to the activity over a fresh container for the tabs' screens. */
    private static Tabs tabsIn(FragmentActivity activity) {
        FrameLayout container = new FrameLayout(activity);
        // A generated id gives the container an id unique in the hierarchy, for the tabs to place
        // their screens in.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        Tabs tabs = new Tabs();
        tabs.containerId = container.getId();
        // The tab fragment is added without a container view of its own; commitNow runs the
        // transaction at once, so it is attached when returned.
        activity.getSupportFragmentManager().beginTransaction().add(tabs, "tabs").commitNow();
        return tabs;
    }
}
