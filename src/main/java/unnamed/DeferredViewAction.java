/*
 * Runnable whose type code selects one of three deferred actions on the owner and payload given at
 * construction. Type 0 hands an OTP message to every listener of the dispatcher. Type 1 and any
 * other type scroll a tab strip so the payload view is centered, then null a field on the owner.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.belnovia.dbo.client.android.otp.OtpMessage;
import ru.belnovia.dbo.client.android.ui.view.pageindicator.TabPageIndicator;

public final class DeferredViewAction implements Runnable {
    public final int type;
    public final Object owner;
    public final Object payload;

    public DeferredViewAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The listener list is copy-on-write, so iteration sees a snapshot and listeners
                // may be added or removed during delivery.
                for (OtpMessageDispatcher.OtpListener listener : (CopyOnWriteArrayList<OtpMessageDispatcher.OtpListener>) ((OtpMessageDispatcher) this.owner).listeners) {
                    listener.onMessage((OtpMessage) this.payload);
                }
                break;
            case 1:
                View view = (View) this.payload;
                int left = view.getLeft();
                ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.owner;
                // Scrolling to the view's left edge minus half the free width centers it: left
                // 300, container 400 and view 100 give 300 - 150 = 150.
                scrollingTabContainerView.smoothScrollTo(left - ((scrollingTabContainerView.getWidth() - view.getWidth()) / 2), 0);
                scrollingTabContainerView.l = null;
                break;
            default:
                View view2 = (View) this.payload;
                int left2 = view2.getLeft();
                TabPageIndicator tabPageIndicator = (TabPageIndicator) this.owner;
                tabPageIndicator.smoothScrollTo(left2 - ((tabPageIndicator.getWidth() - view2.getWidth()) / 2), 0);
                tabPageIndicator.tabSelector = null;
                break;
        }
    }
}
