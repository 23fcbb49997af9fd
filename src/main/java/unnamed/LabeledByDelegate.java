/*
 * Accessibility delegate that, after the default node setup, marks the host's node as labeled by
 * the owner's input layout edit text.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByDelegate extends View.AccessibilityDelegate
{
	public final AccessibilityHolder owner;

	public LabeledByDelegate(AccessibilityHolder owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info)
	{
		super.onInitializeAccessibilityNodeInfo(host, info);
		EditText editText = this.owner.inputLayout.getEditText();
		// Without an edit text, the node keeps its default labeling.
		if (editText != null)
			info.setLabeledBy(editText);
	}
}
