/*
 * View binding for the transaction source picker layout, holding typed references to its root and
 * child views. inflate inflates the layout without a parent, looks up each required view by id,
 * and throws NullPointerException naming the first missing one. The second constructor also takes
 * a save button; the one inflate uses leaves saveButton null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public final class ScreenBinding {
	public final View rootView;

	public final ImageView imageView;

	public final CustomStateTextView textView;

	public final AppScreenHeader header;

	public final CustomRecyclerView recyclerView;

	public final ProgressPanel progressPanel;

	public final SwipeRefreshLayout refreshLayout;

	/**
	 * Null when built by the first constructor, which inflate uses, so callers must check before
	 * using it.
	 */
	public final CustomStateButton saveButton;

	/**
	 * Parameter order differs from field order; the LinearLayout root is the second argument.
	 */
	public ScreenBinding(ImageView imageView, LinearLayout rootView, SwipeRefreshLayout refreshLayout, CustomRecyclerView recyclerView, ProgressPanel progressPanel, AppScreenHeader header, CustomStateTextView textView) {
		this.rootView = rootView;
		this.saveButton = null;
		this.imageView = imageView;
		this.textView = textView;
		this.header = header;
		this.recyclerView = recyclerView;
		this.progressPanel = progressPanel;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Despite its name, the rootView parameter is the save button, and the layout root comes
	 * first.
	 */
	public ScreenBinding(LinearLayout layout, CustomStateButton rootView, ImageView imageView, CustomStateTextView textView, AppScreenHeader header, CustomRecyclerView recyclerView, ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout) {
		this.rootView = layout;
		this.saveButton = rootView;
		this.imageView = imageView;
		this.textView = textView;
		this.header = header;
		this.recyclerView = recyclerView;
		this.progressPanel = progressPanel;
		this.refreshLayout = refreshLayout;
	}

	public static ScreenBinding inflate(LayoutInflater inflater) {
		// With a null parent and attach false, the layout's own root is returned, and it must be a
		// LinearLayout for the cast below.
		View root = inflater.inflate(R.layout.transaction_source_picker_activity, null, false);
		// id is set before each lookup, so when a lookup fails it still holds the id of the view
		// that was not found.
		int id = R.id.back;
		ImageView imageView = (ImageView)ViewFinder.findViewByIdRecursive(R.id.back, (View)root);
		if (imageView != null) {
			id = R.id.emptyText;
			CustomStateTextView textView = (CustomStateTextView)ViewFinder.findViewByIdRecursive(R.id.emptyText, (View)root);
			if (textView != null) {
				id = R.id.header;
				AppScreenHeader header = (AppScreenHeader)ViewFinder.findViewByIdRecursive(R.id.header, (View)root);
				if (header != null) {
					id = R.id.list;
					CustomRecyclerView recyclerView = (CustomRecyclerView)ViewFinder.findViewByIdRecursive(R.id.list, (View)root);
					if (recyclerView != null) {
						id = R.id.progressPanel;
						ProgressPanel progressPanel = (ProgressPanel)ViewFinder.findViewByIdRecursive(R.id.progressPanel, (View)root);
						if (progressPanel != null) {
							id = R.id.refresh;
							SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewFinder.findViewByIdRecursive(R.id.refresh, (View)root);
							if (refreshLayout != null) {
								// Reached only when all six views were found.
								return new ScreenBinding(imageView, (LinearLayout)root, refreshLayout, recyclerView, progressPanel, header, textView);
							}
						}
					}
				}
			}
		}
		// The message gives the full resource name in package:type/entry form rather than the raw
		// int.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
