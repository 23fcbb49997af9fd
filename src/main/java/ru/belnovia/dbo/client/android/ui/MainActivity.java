/*
 * Hosts the tab navigation of the public section. onCreate injects the fields, configures the
 * activity and binds the navigation fragment to its container. It selects the injected section as
 * the current tab only on first creation. Back press goes to openDefaultNavigationItem, which lets
 * the top fragment consume it and otherwise opens home or switches to the default tab.
 */
package ru.belnovia.dbo.client.android.ui;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;

import unnamed.ActivityConfigurator;
import unnamed.AppInject;
import unnamed.BackHandlingFragment;
import unnamed.ConfigurationCallback;
import unnamed.FragmentUtils;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.NavigationInject;
import unnamed.RadioNavigationFragment;
import unnamed.ViewUtils;

/**
 * Главное активити приложения.
 */
public class MainActivity extends ConfigurationFragmentActivity {

	public static final int DEFAULT_POSITION;

	static {
		DEFAULT_POSITION = 0;
	}

	@SuppressWarnings({"unused", "WeakerAccess"})
	@AppInject
	private AndroidApplication application;

	@SuppressWarnings({"unused", "WeakerAccess"})
	@Inject
	private AndroidApplication.PublicSection navigationItem;

	@SuppressWarnings({"unused", "WeakerAccess"})
	@NavigationInject
	private RadioNavigationFragment navigation;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558595);
		// Injection must come before the navigation field is touched below; navigation is
		// dereferenced without a null check.
		InjectionHelper.injectInstance(this, getClass(), this);
		ActivityConfigurator.configure(this, new ConfigurationCallback(this));

		navigation.containerId = R.id.navigation_container;

		// The injected section is applied only on a fresh start. On recreation the tab already
		// saved by the fragment is kept, and clicks are bound in both cases.
		if (savedInstanceState == null && navigationItem != null) {
			navigation.currentGroup = navigationItem.name();
			navigation.bindGroupClicks();
		} else {
			navigation.bindGroupClicks();
		}

		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

			@Override
			public final void handleOnBackPressed() {
				openDefaultNavigationItem();
			}
		});
	}

	public final void openDefaultNavigationItem() {
		Fragment currentFragment =
				FragmentUtils.findTopFragmentExcluding(getSupportFragmentManager(), navigation);
		// A fragment that returns true from its own onBackPressed has handled back, so nothing
		// else happens.
		if (currentFragment instanceof BackHandlingFragment && ((BackHandlingFragment) currentFragment).onBackPressed())
			return;

		// If the top fragment is already the default tab (its tag equals the default group), back
		// opens home. Otherwise the default tab is selected by clicking its radio button, found by
		// tag.
		if (currentFragment.getTag() != null && currentFragment.getTag().equals(navigation.getDefaultGroup())) {
			application.openHome();
		} else {
			navigation.currentGroup = navigation.getDefaultGroup();
			navigation.radioGroup.findViewWithTag(navigation.currentGroup).performClick();
		}
	}

	/**
	 * The tab bar is hidden while the soft keyboard is open (visible == true).
	 */
	public static void setProgressVisibility(MainActivity activity, boolean visible) {
		// The radio group gets the opposite of the flag: true hides it and false shows it.
		ViewUtils.setVisibleOrGone(!visible, activity.navigation.radioGroup);
	}
}
