/*
 * Loads the first page of promotions and shows them as pages of a view pager with a tab indicator.
 * initViews inflates the layout, binds the four required views into an OperationFormBinding, runs
 * injection for the messenger field and installs an empty adapter. refresh sends the promotion
 * request with the widget as callback tag. PromotionsCallback replaces the adapter's list on
 * success and clears it on failure; in onFinish it shows the description text only when no
 * promotions remain. Each page is bound to its PromotionMto, and a tap opens the discount details
 * screen for that promotion.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.DisableSupportViewPager;
import ru.belnovia.dbo.client.protocol.product.GetPromotionListRequest;
import ru.belnovia.dbo.client.protocol.product.GetPromotionListResponse;
import ru.belnovia.dbo.client.protocol.product.PromotionMto;

import unnamed.BindingBuilder;
import unnamed.InjectorConfig;
import unnamed.SwipeRefreshAware;
import unnamed.TabPageChangeListener;
import unnamed.IconBinder;
import unnamed.Refreshable;
import unnamed.BeanResolver;
import unnamed.ViewProperties;
import unnamed.ViewFinder;
import unnamed.InjectionHelper;
import unnamed.ViewUtils;
import unnamed.BindableClickListener;
import unnamed.OperationFormBinding;
import unnamed.Messenger;
import unnamed.CallbackFactory;
import unnamed.TypedExtraAnnotation;
import unnamed.ItemViewFactory;
import unnamed.ClickListenerAdapter;

public class DiscountsWidget extends FrameLayout implements Refreshable, SwipeRefreshAware
{
	/**
	 * Replaced by setPromotions on every update; PromotionsCallback.onFinish reads its items to
	 * decide whether the list is empty.
	 */
	public PromotionAdapter adapter;

	public OperationFormBinding binding;

	/**
	 * Assigned by no code here; refresh uses it after initViews has run
	 * InjectionHelper.injectInstance on this widget.
	 */
	@TypedExtraAnnotation
    private Messenger messenger;

	public DiscountsWidget(Context context)
	{
		super(context);

		initViews(context);
	}

	public DiscountsWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews(context);
	}

	public DiscountsWidget(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	/**
	 * Detaches the old adapter before installing a brand-new PromotionAdapter, so no page from the
	 * previous list is reused. Items are set after installing and announced with
	 * notifyDataSetChanged, and the tab layout is relinked to the pager with auto-refresh so its
	 * tabs follow the new page count.
	 */
	private void setPromotions(List<PromotionMto> promotions)
	{
		((DisableSupportViewPager)binding.values).setAdapter(null);
		((DisableSupportViewPager)binding.values).setAdapter((adapter = new PromotionAdapter()));

		adapter.items = promotions;
		adapter.notifyDataSetChanged();

		((TabLayout)binding.operation).setupWithViewPager((DisableSupportViewPager)binding.values, true);
	}

	@Override
	public void setRefresh(SwipeRefreshLayout refreshLayout)
	{
		final DisableSupportViewPager viewPager = (DisableSupportViewPager)binding.values;

		// The listener keeps the refresh layout off while the pager is swiped.
		viewPager.addOnPageChangeListener(new TabPageChangeListener(refreshLayout));
	}

	@Override
	public final void refresh()
	{
		// Always asks for the same first page, built as PageMto(0, 5); no code here requests a
		// further page.
		final GetPromotionListRequest request = new GetPromotionListRequest(new PageMto(0, 5));

		final PromotionsCallback callback = new PromotionsCallback();

		// Passing this as the tag is how PromotionsCallback reaches the widget; the progress panel
		// goes along with it.
		messenger.sendWithDefaults(request, CallbackFactory.create(callback, this, (ProgressPanel)binding.computed));
	}

	/**
	 * Resets to the failure description and an empty list, then shows that description, the same
	 * visible state a failed load ends in.
	 */
	@Override
	public final void dispose()
	{
		((CustomStateTextView)binding.filter).setText(2131886822);
		setPromotions(Collections.emptyList());
		ViewUtils.setVisibleOrGone(true, (CustomStateTextView)binding.filter);
	}

	public final void initViews(Context context)
	{
		// Inflates straight into this FrameLayout, so lookups start from this; i tracks the ID
		// under lookup so the final exception names the missing view.
		LayoutInflater.from(context).inflate(2131558532, this);

		int i = 2131362134;
		TabLayout widgetTabs = (TabLayout)ViewFinder.findViewByIdRecursive(i, this);

		if (widgetTabs != null)
		{
			i = 2131362167;
			CustomStateTextView emptyDescription = (CustomStateTextView)ViewFinder.findViewByIdRecursive(i, this);
			if (emptyDescription != null)
			{
				i = 2131362601;
				ProgressPanel computed = (ProgressPanel)ViewFinder.findViewByIdRecursive(i, this);
				if (computed != null)
				{
					i = 2131362607;
					DisableSupportViewPager viewPager = (DisableSupportViewPager)ViewFinder.findViewByIdRecursive(i, this);
					if (viewPager != null)
					{
						binding = new OperationFormBinding(widgetTabs, emptyDescription, computed, viewPager);

						final InjectorConfig injectorConfig = InjectionHelper.injectorConfig;
						// Runs only after every required view was found and the binding was built.
						InjectionHelper.injectInstance(this, getClass(), this);

						((DisableSupportViewPager)binding.values).setAdapter((adapter = new PromotionAdapter()));

						return;
					}
				}
			}
		}

		String resourceName = getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Builds each promotion page from scratch: a detached item layout, a BindingBuilder for
	 * PromotionMto with a banner icon binder and click resolvers, and a PromotionClickListener as
	 * last converter; reset(promotion) then applies the promotion to that binding.
	 */
	public static final class PromotionAdapter extends ItemViewFactory
	{

		@Override
		public final View createView(Context context, Object item)
		{
			final PromotionMto promotion = (PromotionMto)item;

			final View promotionView = ViewUtils.inflateDetached(context, 2131558762);

			final BindingBuilder builder = new BindingBuilder<>(promotionView);

			builder.setBeanClass(PromotionMto.class);

			builder.bindPropertyResolver("bannerReference", new IconBinder(2131361944,
			                                                  2131231237));

			final BeanResolver preconditions = new BeanResolver();

			builder.bindResolvers(preconditions, ViewProperties.createClickEvent());

			final ClickListenerAdapter promotionClickLayout =
					new ClickListenerAdapter<>(new PromotionClickListener());

			builder.setLastConverter(promotionClickLayout);

			builder.createBinding().reset(promotion);

			return promotionView;
		}
	}

	/**
	 * Keeps the last bean passed to bind and opens the details screen for it on click; a click
	 * before any bind passes null.
	 */
	public static final class PromotionClickListener implements BindableClickListener
	{
		public PromotionMto promotion;

		@Override
		public final void bind(Object bean)
		{
			promotion = (PromotionMto)bean;
		}

		@Override
		public final void onClick(View view)
		{
			final Context context = view.getContext();

			DiscountDetailsActivity.Navigator.start(context, promotion);
		}
	}

	public static final class PromotionsCallback extends AbstractWeakSendListener
	{
		@Override
		public final void onFinish(Object tag, boolean success)
		{
			final DiscountsWidget view = (DiscountsWidget)tag;

			// Success picks one description resource and failure the other; the failure one
			// matches what dispose sets.
			final int description = success ? 2131886857 : 2131886822;

			((CustomStateTextView)view.binding.filter).setText(description);

			if (!success)
			{
				// On failure the pager is emptied, so promotions from an earlier load do not stay
				// on screen.
				applyPromotions(view, Collections.<PromotionMto>emptyList());
			}

			// The description shows only when the adapter holds no promotions, so a successful
			// response with zero promotions still shows it.
			final boolean empty = new ArrayList<>(view.adapter.items).isEmpty();

			ViewUtils.setVisibleOrGone(empty, (CustomStateTextView)view.binding.filter);
		}

		@Override
		public final void onSuccess(Object tag, Object response)
		{
			// Arrays.asList wraps the response array as a fixed-size list before it reaches the
			// adapter.
			applyPromotions((DiscountsWidget)tag, Arrays.asList(((GetPromotionListResponse)response).getPromotions()));
		}
	}

	/**
	 * The path by which the callback replaces the widget's promotions.
	 */
	public static void applyPromotions(DiscountsWidget view, List<PromotionMto> promotions)
	{
		view.setPromotions(promotions);
	}
}
