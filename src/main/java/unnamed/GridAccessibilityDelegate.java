/*
 * Gives a list item's row position to accessibility services, counting only earlier adapter items
 * whose view type is neither 2 nor 3. The index starts at count and drops by one per excluded
 * item, e.g. count 5 with items 1 and 3 of type 2 gives row 3. The host's selection state is
 * copied into the same collection info.
 */
package unnamed;

import android.view.View;

public final class GridAccessibilityDelegate extends AccessibilityDelegateCompat {

	public final ListPresenter.ListAdapter adapterHolder;
	public final int count;
	public final boolean isLastItem;

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		// Separators (type 2) and headers (type 3) before this item do not count as rows
		int headers = count;
		// Only positions before this item, 0 to count - 1, are scanned.
		for (int i = 0; i < count; i = i + 1) {
			ListPresenter presenter = adapterHolder.outer;
			if (presenter.adapter.getItemViewType(i) == 2 || presenter.adapter.getItemViewType(i) == 3) {
				headers = headers - 1;
			}
		}
		info.setCollectionItemInfo(
			AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(headers, 1, 1, 1, isLastItem, host.isSelected())
		);
	}

	public GridAccessibilityDelegate(ListPresenter.ListAdapter holder, int count, boolean isLastItem) {
		this.adapterHolder = holder;
		this.count = count;
		this.isLastItem = isLastItem;
	}
}
