/*
 * Checks what the chart views actually draw and how they answer touch, on screens opened through
 * ChartScreensTest.open. NATIVE graphics mode makes Robolectric render real pixels into a Bitmap,
 * and the colour test depends on that. find is a depth-first search for the first view of a class,
 * used to reach the chart inside each screen. The tap test follows the started intent into the
 * next screen with ChartScreensTest.start and reads its texts.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import ru.belnovia.dbo.client.android.ui.financesstatistic.chart.FinancesStatisticChartView;
import unnamed.HessianSandboxRunner;

/**
 * The portfolio's bar chart draws a bar in each paper's colour; a tap on a slice of the statistics
 * ring shows that category's operations, as a tap on its row does.
 */
@RunWith(HessianSandboxRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartDrawingTest extends AppStartRunner.WithServer {

    @Test
    public void barChartDrawsEachPapersBarInItsColour() throws Exception {
        Activity analytics = ChartScreensTest.open("/accounts/acc-3/analytics");
        // The chart is measured and laid out by hand at 400 by 300, so draw has a size. The bitmap
        // has the same size, so no drawn pixel falls outside it.
        BarChart chart = find(analytics.getWindow().getDecorView(), BarChart.class);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        // All 120,000 pixels are read and their exact ARGB values collected, so each bar colour
        // below is checked by exact match.
        Set<Integer> drawn = new HashSet<>();
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                drawn.add(bitmap.getPixel(x, y));
            }
        }
        // At least two data sets are required, so the loop proves that several papers' bars were
        // drawn, not just one.
        assertTrue(chart.getBarData().entries.size() > 1);
        for (BarDataSet set : chart.getBarData().entries) {
            // A set whose first colour is absent from the bitmap had no visible bar. The set's
            // label names the failing paper.
            assertTrue(set.label, drawn.contains(set.getColor(0)));
        }
    }

    /** The x axis reaches past the last paper's bar, so no bar is cut off on the right. */
    @Test
    public void barChartShowsEveryPapersWholeBar() throws Exception {
        BarChart chart = find(ChartScreensTest.open("/accounts/acc-3/analytics").getWindow().getDecorView(), BarChart.class);
        for (BarDataSet set : chart.getBarData().entries) {
            // The bar's centre x plus half the bar width is its right edge. For example, an entry
            // at x 3 with width 0.8 needs an axis maximum of at least 3.4.
            assertTrue(set.label, set.getEntryForIndex(0).x + chart.getBarData().barWidth / 2 <= chart.getXAxis().maxValue);
        }
    }

    @Test
    public void tappedSliceShowsItsCategorysOperations() throws Exception {
        Activity statistics = ChartScreensTest.open("/statistics?type=EXPENSES");
        FinancesStatisticChartView chart = find(statistics.getWindow().getDecorView(), FinancesStatisticChartView.class);

        // The first slice starts at the top of the ring.
        float x = chart.getCenterX() + 2f;
        // Nine tenths of the radius above the centre, and two pixels right of it, puts the touch
        // just clockwise of the top of the ring.
        float y = chart.getCenterY() - chart.getRadius() * 0.9f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make a tap rather than a drag.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // The tap's started intent is built into its activity, and that activity's texts must show
        // a merchant from the category's operations.
        List<String> texts = MoreMenuTest.texts(ChartScreensTest.start(shadowOf(statistics).getNextStartedActivity()));
        assertTrue(texts.toString(), texts.contains("Пятёрочка"));
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, and the first
     * match ends the search. Returns null when the tree has no view of the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
