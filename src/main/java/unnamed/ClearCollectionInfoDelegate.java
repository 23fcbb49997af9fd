/*
 * Lets the original accessibility delegate fill in the node info, then removes its collection info
 * so the view is not reported as a collection.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ClearCollectionInfoDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        View.AccessibilityDelegate accessibilityDelegate = this.mOriginalDelegate;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.mInfo;
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // This runs after the delegate call, so it overrides any collection info the delegate set.
        accessibilityNodeInfo.setCollectionInfo(null);
    }
}
