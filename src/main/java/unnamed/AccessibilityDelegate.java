/*
 * Fills in accessibility node info by handing the raw info inside the wrapper to the wrapped
 * delegate, then clears the wrapper's flag.
 */
package unnamed;

import android.view.View;

public final class AccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.setFlag(false);
    }
}
