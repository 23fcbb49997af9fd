/*
 * Send listener that, when a send starts, turns off the refresh indicator of a weakly held
 * SwipeRefreshLayout if that layout still exists. It never reports itself cancelled and ignores
 * success. refreshLayoutRef must be set before onStart, since it is read without a null check.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvonix.messenger.support.AbstractSendListener;

import java.lang.ref.WeakReference;

public final class RefreshingSendListener<I, O> extends AbstractSendListener<I, O> {
    public WeakReference<SwipeRefreshLayout> refreshLayoutRef;

    @Override // com.elvonix.messenger.support.AbstractSendListener
    public final void onStart() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayoutRef.get();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override // com.elvonix.messenger.support.AbstractSendListener
    public final boolean isCancelled() {
        return false;
    }

    @Override // com.elvonix.messenger.support.AbstractSendListener
    public final void onSuccess(O response) {
    }
}
