/*
 * Saves a ScrollView's x and y offsets as a marshalled Bundle in ContextSource storage, next to
 * the current step id. ScrollRestorer saves again on every hide. On a toggle-on with a restore
 * pending, it unmarshals the bytes and scrolls back, but only when the stored step id matches the
 * current one. Data stored under another step is not applied; instead the current position
 * overwrites it once, tagged with the current step.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ScrollView;

import ru.belnovia.dbo.client.android.ui.view.ItemSelectorView;

// Saves and restores a ScrollView's position for the current step.
public final class ScrollStateSaver {

    public static final String STATE_BUNDLE_KEY = KeyBuilder
            .build(
                    ".STATE_BUNDLE_KEY",
                    FormViewBuilder.class);
    public static final String STEP_ID_STATE_BUNDLE_KEY = KeyBuilder
            .build(
                    ".STEP_ID_STATE_BUNDLE_KEY",
                    FormViewBuilder.class);
    public static final String SCROLL_POSITION_KEY = KeyBuilder
            .build(
                    ".SCROLL_POSITION_KEY",
                    FormViewBuilder.class);

    public static void saveScrollState(ScrollView scrollView, ContextSource state) {
        Bundle bundle = new Bundle();
        // The order is x then y, and onToggle reads index 0 as x and index 1 as y.
        bundle.putIntArray(SCROLL_POSITION_KEY, new int[]{scrollView.getScrollX(), scrollView.getScrollY()});
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            // The stored value is raw Parcel bytes, so it can only be read back through
            // Parcel.unmarshall, as onToggle does.
            state.getStorage().putValue(STATE_BUNDLE_KEY, parcel.marshall());
            // The step id is stored with the bytes so a restore can tell whether they belong to
            // the step now shown.
            state.getStorage().putValue(STEP_ID_STATE_BUNDLE_KEY, state.getOperationMeta().getStepId());
        } finally {
            // The parcel is recycled even if a storage call throws.
            parcel.recycle();
        }
    }

    public static final class ScrollRestorer implements ItemSelectorView.VisibilityListener<ScrollView> {
        /**
         * Stays true until this listener has overwritten data from another step once, so that
         * overwrite happens at most once.
         */
        public boolean scrollSavePending = true;
        public final ContextSource state;
        /**
         * Cleared only after a same-step restore, so later toggles do not jump back to the old
         * position.
         */
        public boolean pendingRestore;

        public ScrollRestorer(ContextSource state, boolean pendingRestore) {
            this.state = state;
            this.pendingRestore = pendingRestore;
        }

        @Override public final void onShow(View view) {
            ScrollView scrollView = (ScrollView) view;
        }

        // Restores the saved position only when it was saved for the current step.
        @Override public final void onToggle(View view, boolean toggled) {
            int[] scrollPosition;
            ScrollView scrollView = (ScrollView) view;
            ContextSource state = this.state;
            if (toggled && pendingRestore) {
                new Bundle();
                Bundle bundle = null;
                Parcel parcel = Parcel.obtain();
                try {
                    byte[] savedScrollData = (byte[]) state.getStorage().getValue(STATE_BUNDLE_KEY);
                    boolean sameStep = false;
                    String savedStepId = (String) state.getStorage().getValue(STEP_ID_STATE_BUNDLE_KEY);
                    if (savedScrollData != null) {
                        String currentStepId = state.getOperationMeta().getStepId();
                        // Two null ids count as the same step. When no bytes are stored, sameStep
                        // stays false.
                        sameStep = savedStepId != null ? savedStepId.equals(currentStepId) : currentStepId == null;
                    }

                    if (sameStep) {
                        parcel.unmarshall(savedScrollData, 0, savedScrollData.length);
                        // unmarshall leaves the read position at the end of the data, so it must
                        // be reset before readBundle.
                        parcel.setDataPosition(0);
                        bundle = parcel.readBundle();
                    } else {
                        // Example: data saved under step A while step B is shown. The first toggle
                        // saves the current position under B and returns. The next toggle finds B
                        // matching and restores. With no stored bytes, nothing is saved.
                        if (scrollSavePending && savedScrollData != null) {
                            saveScrollState(scrollView, state);
                            scrollSavePending = false;
                        }
                        // Returning here leaves pendingRestore true, and the finally block still
                        // recycles the parcel.
                        return;
                    }
                } finally {
                    parcel.recycle();
                }

                // If the array is missing, the view keeps its position, yet pendingRestore is
                // still cleared.
                if (bundle != null && (scrollPosition = bundle.getIntArray(SCROLL_POSITION_KEY)) != null) {
                    scrollView.scrollTo(scrollPosition[0], scrollPosition[1]);
                }

                pendingRestore = false;
            }
        }

        @Override public final void onHide(View view) {
            // Every hide overwrites the stored position and step id with the current ones.
            saveScrollState((ScrollView) view, state);
        }
    }
}
