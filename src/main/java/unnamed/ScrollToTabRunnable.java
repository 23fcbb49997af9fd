/*
 * Smoothly scrolls the tab indicator so the given tab sits in its centre, then clears the
 * indicator's pendingScroll.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.view.StaticTabPageIndicator;

public final class ScrollToTabRunnable implements Runnable {
    public final StaticTabPageIndicator indicator;
    public final View tab;

    public ScrollToTabRunnable(StaticTabPageIndicator indicator, View tab) {
        this.indicator = indicator;
        this.tab = tab;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.tab;
        int left = view.getLeft();
        StaticTabPageIndicator staticTabPageIndicator = this.indicator;
        // The target x is the tab's left edge minus half the width difference. For example, a
        // 100-wide tab at left 500 in a 300-wide indicator gives 500 − (300 − 100) / 2 = 400.
        // Integer division drops any odd pixel.
        staticTabPageIndicator.smoothScrollTo(left - ((staticTabPageIndicator.getWidth() - view.getWidth()) / 2), 0);
        staticTabPageIndicator.pendingScroll = null;
    }
}
