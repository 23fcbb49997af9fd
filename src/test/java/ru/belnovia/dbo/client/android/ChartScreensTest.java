/*
 * Each test signs in, then opens a screen the way a deep link does: open() puts the link under the
 * app's base path, routes it, and starts the activity the routing asked for. The server runs once
 * for the whole class, so every test shares its data; the paging test adds records to it by
 * reflection and takes them out again. start() builds and sets up any recorded intent as the
 * activity class it names and then waits for pending work.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticActivity;
import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticFragment;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.LoadMoreAdapter;
import unnamed.MonthYearPickerDialogFragment;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * After the login, the portfolio analytics link shows the account's charts, the statistics link the
 * month's categories and a tapped category its operations, as the bank's server stand-in holds them.
 */
@RunWith(HessianSandboxRunner.class)
public class ChartScreensTest {

    /**
     * One server serves every test in the class, and stopServer shuts it down after the last one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStartRunner.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppStartRunner.stopServer();
    }

    @Test
    public void analyticsLinkShowsThePortfoliosCharts() throws Exception {
        List<String> texts = MoreMenuTest.texts(open("/accounts/acc-3/analytics"));

        assertTrue(texts.toString(), texts.contains("ТрансЭнерго ао") && texts.contains("ОФЗ 26240"));
    }

    @Test
    public void statisticsLinkShowsTheMonthsCategories() throws Exception {
        List<String> texts = MoreMenuTest.texts(open("/statistics?type=EXPENSES"));

        assertTrue(texts.toString(), texts.contains("Супермаркеты"));
    }

    @Test
    public void tappedCategoryShowsItsOperations() throws Exception {
        Activity statistics = open("/statistics?type=EXPENSES");
        View row = find(statistics.getWindow().getDecorView(), "Супермаркеты");
        // Climbs from the text view to the list's direct child, so the click goes to the item view
        // itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }

        row.performClick();

        // The click starts the category screen; its intent is read from the statistics activity's
        // recorded starts.
        List<String> texts = MoreMenuTest.texts(start(shadowOf(statistics).getNextStartedActivity()));
        assertTrue(texts.toString(), texts.contains("Пятёрочка"));
    }

    /** A category of eleven operations shows the eleventh once its list of ten is scrolled to its end. */
    @Test
    @SuppressWarnings("unchecked")
    public void categoryScrolledToItsEndShowsItsNextPage() throws Exception {
        // The server's data is reached by reflection: objects holds what the server answers with,
        // and GSON is static, hence get(null).
        Object data = AppStartRunner.server().getClass().getField("data").get(AppStartRunner.server());
        Field objects = data.getClass().getDeclaredField("objects");
        Field json = data.getClass().getDeclaredField("GSON");
        objects.setAccessible(true);
        json.setAccessible(true);
        List<Object> items = (List<Object>) objects.get(data);
        Object gson = json.get(null);
        // Ten more purchases like h-1, the supermarket purchase, in its category.
        Object purchase = items.stream().filter(item -> item.getClass().getSimpleName().equals("TransactionHistoryItemMto")).findFirst().get();
        // Each copy is a JSON round trip of the first history item with its id "h-1" replaced by
        // h-1-0 up to h-1-9, giving ten distinct ids and eleven items in the category.
        String text = (String) gson.getClass().getMethod("toJson", Object.class).invoke(gson, purchase);
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            added.add(gson.getClass().getMethod("fromJson", String.class, Class.class).invoke(gson, text.replace("\"h-1\"", "\"h-1-" + i + "\""), purchase.getClass()));
        }
        items.addAll(added);

        Activity category = open("/statistics/Супермаркеты?date=2026-12-12");
        RecyclerView operations = category.findViewById(R.id.operations);
        // Scrolling to the last row of the first page of ten asks for the next page; settle waits
        // for it to load.
        operations.scrollToPosition(operations.getAdapter().getItemCount() - 1);
        AppStartRunner.settle();
        // The copies are removed before the assertion, so a failing count does not leave them in
        // the shared server data.
        items.removeAll(added);

        // Ten rows from the first page plus one from the second make 11 items in the adapter's
        // state.
        assertEquals(11, ((LoadMoreAdapter<?, ?>) operations.getAdapter()).state.items.size());
    }

    /** February picked on the statistics of a 31st shows February, not March. */
    @Test
    public void pickedShortMonthIsTheMonthShown() throws Exception {
        Activity main = LoginFlowTest.signIn();
        ActivityLauncher2 launcher = new ActivityLauncher2(main, FinancesStatisticActivity.class);
        // The screen gets two values: 31 January 2025 as its date and EXPENSES as its type.
        launcher.put(new GregorianCalendar(2025, Calendar.JANUARY, 31).getTime());
        launcher.put("EXPENSES");
        FragmentActivity statistics = (FragmentActivity) start(launcher.build());
        FinancesStatisticFragment fragment = (FinancesStatisticFragment) statistics.getSupportFragmentManager().getFragments().get(0);

        statistics.findViewById(R.id.periodPicker).performClick();
        AppStartRunner.settle();
        MonthYearPickerDialogFragment picker = (MonthYearPickerDialogFragment) statistics.getSupportFragmentManager()
                .findFragmentByTag("MonthYearPickerDialogFragment");
        // A lenient Calendar moved to February while keeping day 31 becomes 31 February 2025,
        // which rolls over to 3 March, so this pick checks the month is set without that rollover.
        picker.getBinding().primaryPicker.setValue(Calendar.FEBRUARY);
        picker.getBinding().applyButton.performClick();
        AppStartRunner.settle();

        // Reads the fragment's period calendar directly instead of the shown label.
        assertEquals(Calendar.FEBRUARY, fragment.statisticPeriodCalendar.get(Calendar.MONTH));
    }

    /** Signs in and opens the link's screen as the app's navigation does. */
    static Activity open(String link) throws Exception {
        Activity screen = LoginFlowTest.signIn();
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + link));
        return start(shadowOf(screen).getNextStartedActivity());
    }

    static Activity start(Intent started) throws Exception {
        // Loads the class named in the intent's component, so any started screen can be built
        // without knowing its type in advance.
        Activity activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        AppStartRunner.settle();
        return activity;
    }

    private static View find(View view, String text) {
        List<View> found = new ArrayList<>();
        // Returns the first match; with no view showing the text, get(0) throws
        // IndexOutOfBoundsException.
        LoginFlowTest.find(view, found, text);
        return found.get(0);
    }
}
