/*
 * Sets a view's left and right margins to fixed base values plus the current left and right window
 * insets, then passes the insets on unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class InsetsMarginListener implements InsetsListener {

	public final ViewGroup.MarginLayoutParams layoutParams;
	public final int leftPadding;
	public final int rightPadding;

	public InsetsMarginListener(ViewGroup.MarginLayoutParams layoutParams, int leftPadding, int rightPadding) {
		this.layoutParams = layoutParams;
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
	}

	@Override
	public final WindowInsetsState applyInsets(View view, WindowInsetsState rootWindowInsets) {
		int i = SearchView.O;
		// Each call recomputes from the stored base values, so repeated inset passes never add up
		// in the margins.
		layoutParams.leftMargin = leftPadding + rootWindowInsets.getLeftInset();
		layoutParams.rightMargin = rightPadding + rootWindowInsets.getRightInset();
		return rootWindowInsets;
	}
}
