/*
 * Shows the user's accounts as a selectable list and writes the confirmed choice back into the
 * injected selectedAccountIdListHolder. onCreate resolves the views, wires the listeners and
 * adapter, then calls loadAccounts, which asks for every ACCOUNT product in a single unpaged
 * request. AccountsLoadCallback receives the activity as its target: onSuccess keeps only the
 * selectable accounts, passes them to the adapter and restores the marks from the stored ids,
 * while onError empties the list. onFinish then chooses between the empty-state text and the apply
 * button. returnSelectedAccounts replaces the stored ids with the adapter's selected items and
 * finishes with RESULT_OK.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.filter;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.product.GetProductListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductListResponse;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

import unnamed.ViewFinder;

public final class AccountsFilterActivity extends SecuredNavigationActivity {
	
	public static final int INITIAL_INDEX = 0;
	@unnamed.AppInject
	private ru.belnovia.dbo.client.android.AndroidApplication application;
	/**
	 * Its accountIds list is read by syncSelection to restore marks and is replaced wholesale by
	 * returnSelectedAccounts.
	 */
	@unnamed.TypedExtraAnnotation
	private unnamed.AccountIdListHolder selectedAccountIdListHolder;
	@unnamed.TypedExtraAnnotation
	private unnamed.Messenger messenger;
	/**
	 * Assigned in onCreate before loadAccounts is called, because the callbacks reach the views
	 * through activity.binding.
	 */
	public unnamed.AccountsFilterBinding binding;
	public AccountAdapter adapter;

	/**
	 * The activity is passed as the callback target, which is why each AccountsLoadCallback method
	 * casts its target argument back to AccountsFilterActivity; NO_PAGING means the whole list
	 * arrives in one response.
	 */
	public final void loadAccounts() {
		this.messenger.sendWithDefaults(new ru.belnovia.dbo.client.protocol.product.GetProductListRequest("", new ru.belnovia.dbo.client.protocol.product.ProductTypeMto[] { ru.belnovia.dbo.client.protocol.product.ProductTypeMto.ACCOUNT }, com.welrotec.dbo.client.protocol.PageMto.NO_PAGING), unnamed.CallbackFactory.create(new AccountsLoadCallback(), this, binding.progressPanel, binding.swipeRefreshLayout));
	}

	// Marks the listed accounts whose ids are in the stored selection.
	public final void syncSelection() {
		// This list must be non-null whenever the adapter holds items, or contains throws a
		// NullPointerException on the first one.
		List<String> ids = selectedAccountIdListHolder.accountIds;
		// Every adapter item wraps an AccountMto, which onSuccess guarantees by only adding
		// accounts.
		for (unnamed.EntityHolder<AccountMto> holder : adapter.items) {
			// Each item's ready flag is set to either true or false, so marks whose ids left the
			// list are cleared. Example: ids [A, C] and items A, B, C give A true, B false, C
			// true.
			holder.ready = ids.contains(holder.entity.getId());
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent; the root becomes the content view only after every required
		// view has been found.
		View contentView = getLayoutInflater().inflate(R.layout.fragment_activity_accounts_filter, null, false);
		// Resolve the required views; a missing one is reported by its resource name.
		int missingViewId = 2131361915;
		CustomStateButton applyButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131361915, contentView);
		if (applyButton != null) {
			// missingViewId is updated before each lookup, so if a lookup returns null it still
			// holds that lookup's id when the chain falls through to the throw.
			missingViewId = 2131362027;
			ImageView actionImage = (ImageView) ViewFinder.findViewByIdRecursive(2131362027, contentView);
			if (actionImage != null) {
				missingViewId = 2131362167;
				CustomStateTextView emptyText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, contentView);
				if (emptyText != null) {
					missingViewId = 2131362249;
					AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, contentView);
					if (header != null) {
						missingViewId = 2131362598;
						CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findViewByIdRecursive(2131362598, contentView);
						if (recyclerView != null) {
							missingViewId = 2131362601;
							ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, contentView);
							if (progressPanel != null) {
								missingViewId = 2131362626;
								SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, contentView);
								if (swipeRefreshLayout != null) {
									// The layout's root element must be a LinearLayout, or this
									// cast throws ClassCastException.
									LinearLayout root = (LinearLayout) contentView;
									binding = new unnamed.AccountsFilterBinding(root, applyButton, actionImage, emptyText, header, recyclerView, progressPanel, swipeRefreshLayout);
									setContentView(root);
									// Runs before loadAccounts, which reads the messenger field,
									// and before any callback reaches syncSelection, which reads
									// the holder.
									unnamed.InjectionHelper.injectInstance(this, AccountsFilterActivity.class, this);
									binding.header.setActions(binding.actionImage);
									binding.swipeRefreshLayout.setOnRefreshListener(new unnamed.ActivityRefreshListener(this, 0));
									binding.actionImage.setOnClickListener(new unnamed.ClickHandler(0, this));
									binding.applyButton.setOnClickListener(new unnamed.ClickAction2(0, this));
									// Created before loadAccounts so the callbacks always find
									// activity.adapter set.
									adapter = new AccountAdapter();
									RecyclerView list = binding.recyclerView;
									MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
									// Divider lines are drawn between rows but not below the last
									// row.
									decoration.setLastItemDecorated(false);
									list.addItemDecoration(decoration);
									binding.recyclerView.setAdapter(adapter);
									loadAccounts();
									return;
								}
							}
						}
					}
				}
			}
		}
		// Reports the resource name of the first view that could not be found.
		throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingViewId)));
	}

	public static final class AccountViewHolder extends unnamed.BindingViewHolder<AccountMto> {
		
		public AccountViewHolder(ViewGroup parent, int layoutId) {
			super(parent, layoutId);
		}

		@Override
		public final unnamed.WidgetBinding createBinding(View itemView) {
			// Each row shows the AccountMto bean's name and number properties, bound by property
			// name to the two item text views.
			unnamed.BindingBuilder builder = new unnamed.BindingBuilder(itemView);
			builder.setBeanClass(AccountMto.class);
			builder.bindViewProperty(R.id.account_item_name, "name");
			builder.bindViewProperty(R.id.account_item_account_number, "number");
			return builder.createBinding();
		}
	}

	public static final class AccountsLoadCallback extends AbstractWeakSendListener {
		
		@Override
		public final void onError(Object target, Object requestObject, Throwable cause) {
			AccountsFilterActivity activity = (AccountsFilterActivity) target;
			GetProductListRequest request = (GetProductListRequest) requestObject;
			boolean remoteError = cause instanceof unnamed.RemoteErrorException;
			activity.adapter.submitItems(new ArrayList<>());
		}

		@Override
		public final void onFinish(Object target, boolean hasError) {
			AccountsFilterActivity activity = (AccountsFilterActivity) target;
			boolean emptyVisible = activity.adapter.isEmpty();
			unnamed.ViewUtils.setVisibleOrGone(emptyVisible, activity.binding.emptyText);
			boolean buttonVisible = !emptyVisible;
			unnamed.ViewUtils.setVisibleOrGone(buttonVisible, activity.binding.applyButton);
			activity.binding.actionImage.setEnabled(buttonVisible);
			activity.binding.emptyText.setText(hasError ? R.string.no_internet_warning_text : R.string.no_accounts_warning_text);
		}

		@Override
		public final void onSuccess(Object target, Object response) {
			AccountsFilterActivity activity = (AccountsFilterActivity) target;
			java.util.List<AccountMto> accounts = new java.util.ArrayList<>();
			for (ru.belnovia.dbo.client.protocol.product.ProductMto product : Arrays.asList(((GetProductListResponse) response).getProducts())) {
				ru.belnovia.dbo.client.protocol.account.AccountMto account = (ru.belnovia.dbo.client.protocol.account.AccountMto) product;
				if (unnamed.AccountSelectability.isSelectable(account)) {
					accounts.add(account);
				}
			}
			activity.adapter.selectAll(accounts);
			activity.syncSelection();
		}
	}

	/**
	 * Declared as an inner class so that deselectAll can call the activity's syncSelection.
	 */
	public final class AccountAdapter extends unnamed.SelectableAdapter<AccountMto, AccountViewHolder> {
		
		@Override
		public final void deselectAll() {
			syncSelection();
			notifyDataChanged();
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
			return new AccountViewHolder(parent, R.layout.list_item_three_lines_selectable);
		}
	}

	/**
	 * An empty selection stores an empty list, not null. No Intent is attached to the result, so
	 * the ids are passed back only through the holder object.
	 */
	public static void returnSelectedAccounts(AccountsFilterActivity activity) {
		java.util.ArrayList<ProductMto> products = activity.adapter.getSelectedItems();
		java.util.ArrayList<String> ids = new ArrayList<>();
		for (ru.belnovia.dbo.client.protocol.product.ProductMto product : products) {
			ids.add(product.getId());
		}
		activity.selectedAccountIdListHolder.accountIds = ids;
		activity.setResult(android.app.Activity.RESULT_OK);
		activity.finish();
	}

}
