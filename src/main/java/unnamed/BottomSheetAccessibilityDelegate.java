/*
 * Reports a bottom sheet dialog as dismissable to accessibility services only while its flag u is
 * set, and then cancels the dialog when the dismiss action arrives; all other cases go to the base
 * delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetAccessibilityDelegate extends M1 {
    public final BottomSheetDialog bottomSheet;

    public BottomSheetAccessibilityDelegate(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheet = bottomSheetDialog;
    }

    // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS.
    @Override
    public final void d(View host, i2 info) {
        this.a_4.onInitializeAccessibilityNodeInfo(host, info.a);
        if (this.bottomSheet.u) {
            info.a(1048576);
            info.a.setDismissable(true);
        } else {
            info.a.setDismissable(false);
        }
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        if (action == 1048576) {
            BottomSheetDialog bottomSheetDialog = this.bottomSheet;
            // u is checked again here, so a dismiss request that arrives after u was cleared falls
            // through to super.g instead of cancelling.
            if (bottomSheetDialog.u) {
                bottomSheetDialog.cancel();
                return true;
            }
        }
        return super.g(host, action, args);
    }
}
