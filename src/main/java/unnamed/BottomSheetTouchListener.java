/*
 * Click listener that cancels a bottom sheet dialog only when the dialog is cancelable, currently
 * showing, and set to cancel on outside touches.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class BottomSheetTouchListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public BottomSheetTouchListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog shet = this.sheet;
        if (shet.cancelable && shet.isShowing()) {
            // On the first click the theme attribute windowCloseOnTouchOutside is read, with true
            // as the default, and canceledOnTouchOutsideSet then caches the result for later
            // clicks.
            if (!shet.canceledOnTouchOutsideSet) {
                TypedArray obtainStyledAttributes = shet.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                shet.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                obtainStyledAttributes.recycle();
                shet.canceledOnTouchOutsideSet = true;
            }
            if (shet.canceledOnTouchOutside) {
                shet.cancel();
            }
        }
    }
}
