/*
 * Builds a portfolio screen whose view pager holds four chart pages: price, profitability, assets
 * and currencies. onCreate inflates the layout and throws if any required view is absent. It then
 * wires the header, swipe-to-refresh and tabs, seeds accountIdListHolder with the single injected
 * accountId, and calls refreshViews. refreshViews is the one reload path: swipe-to-refresh and
 * onAccountResult both call it, and it reloads every page's chart and switches the header icon.
 * onActivityResult lets the superclass run, then forwards each result to activityResultRegistry.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

import unnamed.AccountIdListHolder;
import unnamed.ActivityResultInject;
import unnamed.ActivityResultRegistry;
import unnamed.AppInject;
import unnamed.ClickHandler3;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.OnActivityResult;
import unnamed.PortfolioBinding;
import unnamed.TabEntry;
import unnamed.TabPageChangeListener;
import unnamed.TabPagerAdapter;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;

public class PortfolioActivity extends SecuredNavigationActivity {
    public static final int DEFAULT_TAB = 0;

    /**
     * The account the screen opens for; onCreate puts it into accountIdListHolder, and
     * refreshViews compares the list against it to pick the header icon.
     */
    @Inject
    private String accountId;

    /**
     * Its list is replaced in onCreate with one holding only accountId and read back by
     * refreshViews.
     */
    @TypedExtraAnnotation
    private AccountIdListHolder accountIdListHolder;
    /**
     * The pages are created in onCreate and dereferenced by refreshViews, so refreshViews must not
     * run before onCreate has built them.
     */
    public PortfolioPriceTab priceTab;
    public PortfolioProfitabilityTab profitabilityTab;
    public PortfolioCurrenciesTab currenciesTab;
    public PortfolioAssetsTab assetsTab;

    public PortfolioBinding binding;
    @AppInject
    private AndroidApplication application;
    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    /**
     * Injection, listener wiring, tab creation and the first load happen only on the success path;
     * a missing view throws before setContentView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent and attachToRoot false, so the root stays a standalone view that is later
        // passed to setContentView.
        View root = getLayoutInflater().inflate(2131558738, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = me.zhanghai.android.materialprogressbar.R.id.actions;
        LinearLayout actions = (LinearLayout) ViewFinder.findViewByIdRecursive(me.zhanghai.android.materialprogressbar.R.id.actions, root);
        if (actions != null) {
            missingId = 2131362123;
            if ((LinearLayout) ViewFinder.findViewByIdRecursive(2131362123, root) != null) {
                missingId = 2131362205;
                ImageView icon = (ImageView) ViewFinder.findViewByIdRecursive(2131362205, root);
                if (icon != null) {
                    missingId = 2131362206;
                    LinearLayout headerAction = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362206, root);
                    if (headerAction != null) {
                        missingId = 2131362249;
                        AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, root);
                        if (header != null) {
                            // The root is cast rather than looked up by id, so it must itself be a
                            // ProgressPanel or this throws ClassCastException.
                            ProgressPanel panel = (ProgressPanel) root;
                            missingId = 2131362626;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, root);
                            if (refreshLayout != null) {
                                missingId = 2131362788;
                                TabLayout tabLayout = (TabLayout) ViewFinder.findViewByIdRecursive(2131362788, root);
                                if (tabLayout != null) {
                                    missingId = 2131362883;
                                    ViewPager pager = (ViewPager) ViewFinder.findViewByIdRecursive(2131362883, root);
                                    if (pager != null) {
                                        binding = new PortfolioBinding(panel, actions, icon, headerAction, header, panel,
                                                refreshLayout, tabLayout, pager);
                                        setContentView(panel);
                                        // Runs after setContentView and before the tabs are built
                                        // and accountId and accountIdListHolder are read below.
                                        InjectionHelper.injectInstance(this, this.getClass(), this);

                                        binding.header.setActions(binding.actions);
                                        // A swipe goes through the same reload as the first load.
                                        binding.refreshLayout.setOnRefreshListener(this::refreshViews);
                                        binding.headerAction.setOnClickListener(new ClickHandler3(7, this));

                                        priceTab = new PortfolioPriceTab(this);
                                        profitabilityTab = new PortfolioProfitabilityTab(this);
                                        currenciesTab = new PortfolioCurrenciesTab(this);
                                        assetsTab = new PortfolioAssetsTab(this);

                                        // Each tab hands its progress object to CallbackFactory on
                                        // every load, so it is set here before the first
                                        // refreshViews call.
                                        profitabilityTab.setProgress(binding.progress);
                                        currenciesTab.setProgress(binding.progress);
                                        priceTab.setProgress(binding.progress);
                                        assetsTab.setProgress(binding.progress);

                                        TabPagerAdapter adapter = new TabPagerAdapter();
                                        // Page order is price, profitability, assets, currencies,
                                        // so page index 0 is the price chart.
                                        adapter.tabs = Arrays.asList(
                                                new TabEntry(priceTab, getString(2131886816)),
                                                new TabEntry(profitabilityTab, getString(2131886817)),
                                                new TabEntry(assetsTab, getString(2131886812)),
                                                new TabEntry(currenciesTab, getString(2131886813))
                                        );
                                        adapter.notifyDataSetChanged();
                                        binding.pager.setAdapter(adapter);
                                        // The listener gets the refresh layout so that
                                        // swipe-to-refresh can follow page changes.
                                        binding.pager.addOnPageChangeListener(new TabPageChangeListener(binding.refreshLayout));

                                        // setupWithViewPager builds its tabs from the pager's
                                        // adapter, so it must follow setAdapter.
                                        binding.tabLayout.setupWithViewPager(binding.pager);
                                        binding.tabLayout.requestLayout();

                                        // A new one-element list replaces whatever the holder had;
                                        // with accountId "A" the list becomes [A].
                                        ArrayList<String> accountIds = new ArrayList<>();
                                        accountIds.add(accountId);
                                        accountIdListHolder.accountIds = accountIds;

                                        // Runs last so the tabs, their progress and the account
                                        // list are all in place.
                                        refreshViews();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Annotated for request code 1 with RESULT_OK; reloads every chart and the icon as a swipe
     * does.
     */
    @OnActivityResult(resultCode = RESULT_OK, value = 1)
    private void onAccountResult(Intent data) {
        refreshViews();
    }

    public final void refreshViews() {
        assetsTab.loadChart();
        priceTab.loadChart();
        currenciesTab.loadChart();
        profitabilityTab.loadChart();

        List<String> list = accountIdListHolder.accountIds;
        // The first icon shows only when the list is exactly [accountId]: with accountId A, [A]
        // gives the first image, while [A, B], [B] or an empty list give the second.
        binding.icon.setImageResource(list.contains(accountId) && list.size() == 1
                ? 2131231264
                : 2131231261);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its codes.
        activityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }
}
