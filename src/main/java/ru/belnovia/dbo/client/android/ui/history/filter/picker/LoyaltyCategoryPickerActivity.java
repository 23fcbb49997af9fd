/*
 * Screen that lists loyalty categories for multiple selection and is launched for a result by
 * LoyaltyCategoryFilterView. onCreate inflates and checks the layout, runs injection to fill the
 * messenger and incoming selection, seeds the adapter with that selection, and requests the whole
 * category list. LoadCallback hands the received categories to the adapter and, when the request
 * ends, shows a message if the list is empty. The result is produced in onBackPressed: the
 * adapter's selected items are serialized under extraKey and returned with RESULT_OK, so leaving
 * by back reports a result even when nothing changed.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyCategoryListRequest;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyCategoryListResponse;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;

import unnamed.ScreenBinding;
import unnamed.Serialization;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;
import unnamed.BindingViewHolder;
import unnamed.CallbackFactory;
import unnamed.ClickAction4;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.Messenger;
import unnamed.RefreshListener2;
import unnamed.SelectableAdapter;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class LoyaltyCategoryPickerActivity extends SecuredNavigationActivity {

	/**
	 * The same key is read by LoyaltyCategoryFilterView.handleResult, so both sides must use this
	 * constant.
	 */
	public final static String extraKey = KeyBuilder.build(".TRANSACTION_LOYALTY_CATEGORY_KEY", LoyaltyCategoryPickerActivity.class);

	/**
	 * Assigned only through the injection step in onCreate, so it must not be used before that
	 * call.
	 */
	@TypedExtraAnnotation
	private Messenger messenger;

	/**
	 * Also set only by injection; it is copied into a HashSet, so duplicate entries collapse and a
	 * null list would throw there.
	 */
	@Inject
	private List<LoyaltyCategoryMto> selected;

	public CategoryAdapter adapter;
	public ScreenBinding binding;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(2131558578, null, false);
		// Each required view is checked in turn; the id of a missing one goes into the error
		int id = 2131361993;
		CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findViewByIdRecursive(2131361993, view);
		if (recyclerView != null) {
			id = 2131362026;
			ImageView actionButton = (ImageView) ViewFinder.findViewByIdRecursive(2131362026, view);
			if (actionButton != null) {
				id = 2131362167;
				CustomStateTextView emptyText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view);
				if (emptyText != null) {
					id = 2131362249;
					AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view);
					if (header != null) {
						id = 2131362601;
						ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
						if (progressPanel != null) {
							id = 2131362626;
							SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
							if (refreshLayout != null) {
								LinearLayout root = (LinearLayout) view;
								binding = new ScreenBinding(actionButton, root, refreshLayout, recyclerView, progressPanel, header, emptyText);
								// The content view is set before injection and before any binding
								// field is used.
								setContentView(root);

								// Must run before the selection is read and before loadCategories
								// uses the messenger.
								InjectionHelper.injectInstance(this, getClass(), this);

								binding.header.setActions(binding.imageView);
								binding.header.setTitle(2131886567);

								adapter = new CategoryAdapter();
								// The adapter is created before loadCategories because
								// LoadCallback writes into adapter.
								adapter.setSelection(new HashSet<>(selected));

								MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
								// No divider is drawn after the last row.
								decoration.setLastItemDecorated(false);
								binding.recyclerView.addItemDecoration(decoration);
								binding.recyclerView.setAdapter(adapter);
								binding.refreshLayout.setOnRefreshListener(new RefreshListener2(this, 5));

								binding.imageView.setOnClickListener(new ClickAction4(6, this));

								loadCategories();
								return;
							}
						}
					}
				}
			}
		}
		// Reached when any lookup returns null; id holds the id of the view that was missing.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public final void onBackPressed() {
		// The selection is taken at the moment back is pressed, including any changes made while
		// the list was loading.
		ArrayList<LoyaltyCategoryMto> categories = adapter.getSelectedItems();
		Intent intent = new Intent();
		intent.putExtra(extraKey, Serialization.serialize(categories));
		// The result must be set before super.onBackPressed finishes the activity, or the caller
		// would not receive the intent.
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	public final void loadCategories() {
		// A single request with PageMto.NO_PAGING asks for the list without paging; the callback
		// is tied to the progress panel and the refresh layout.
		messenger.sendWithDefaults(new GetLoyaltyCategoryListRequest(PageMto.NO_PAGING), CallbackFactory
				.create(new LoadCallback(), this, binding.progressPanel, binding.refreshLayout));
	}

	public static final class CategoryViewHolder extends BindingViewHolder<LoyaltyCategoryMto> {

		public CategoryViewHolder(ViewGroup parent, int layoutId) {
			super(parent, layoutId);
		}

		@Override
		public final WidgetBinding createBinding(View root) {
			// Each row binds the category's name property to its title view.
			BindingBuilder builder = new BindingBuilder<>(root);
			builder.setBeanClass(LoyaltyCategoryMto.class);
			builder.bindViewProperty(me.zhanghai.android.materialprogressbar.R.id.title, "name");
			return builder.createBinding();
		}
	}

	public static final class CategoryAdapter extends SelectableAdapter<LoyaltyCategoryMto, CategoryViewHolder> {

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
			return new CategoryViewHolder(parent, 2131558483);
		}
	}

	/**
	 * Both callbacks receive the activity as target and cast it before touching its adapter and
	 * binding.
	 */
	public static final class LoadCallback extends AbstractWeakSendListener {

		@Override
		public final void onSuccess(Object target, Object result) {
			LoyaltyCategoryPickerActivity activity = (LoyaltyCategoryPickerActivity) target;
			GetLoyaltyCategoryListResponse response = (GetLoyaltyCategoryListResponse) result;
			// Arrays.asList wraps the response array as a fixed-size list without copying it.
			activity.adapter.selectAll(Arrays.asList(response.getCategories()));
		}

		@Override
		public final void onFinish(Object target, boolean success) {
			LoyaltyCategoryPickerActivity activity = (LoyaltyCategoryPickerActivity) target;
			// onFinish runs for both outcomes; the text shows only when the adapter is empty, and
			// its message depends on whether the request succeeded.
			ViewUtils.setVisibleOrGone(activity.adapter.isEmpty(), activity.binding.textView);
			activity.binding.textView.setText(success ? 2131886448 : 2131886822);
		}
	}

}
