/*
 * Hosts the tab navigation for an authorized client. It works like the public main activity, but
 * can also open one extra screen chosen by an injected AuthorizeMorePart. createArguments builds
 * the launch extras that select the MORE section with a given part. On first creation onCreate
 * then looks that part up in FACTORIES and runs the factory's result. Back press is handled by
 * openDefaultNavigationItem: the top fragment may consume it, otherwise the activity opens home or
 * returns to the default tab.
 */
package ru.belnovia.dbo.client.android.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.RootSecuredActivity;

import unnamed.ActivityConfigurator;
import unnamed.ActivityLauncher2;
import unnamed.AppInject;
import unnamed.AuthProviderFactory;
import unnamed.AuthorizeMorePart;
import unnamed.BackHandlingFragment;
import unnamed.ContactsFactory;
import unnamed.FragmentUtils;
import unnamed.GosuslugiFactory;
import unnamed.HistoryFactory;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.MultiCallback2;
import unnamed.NavigationInject;
import unnamed.ProfileFactory;
import unnamed.ProviderFactory;
import unnamed.ProviderFactoryContract;
import unnamed.RadioNavigationFragment;
import unnamed.StoreFactoryImpl;
import unnamed.ViewUtils;

/**
 * Главное активити приложения для авторизованного клиента.
 */
public class MainAuthActivity extends RootSecuredActivity {

	/**
	 * Builds a launch intent for this activity only to take its extras. The bundle carries the
	 * MORE section and the part, which onCreate reads back through injection.
	 */
	public static Bundle createArguments(Context context, AuthorizeMorePart authorizeMorePart) {
		ActivityLauncher2 launcher = new ActivityLauncher2(context, MainAuthActivity.class);
		launcher.put(AndroidApplication.SecuredSection.MORE);
		launcher.put(authorizeMorePart);
		return launcher.build().getExtras();
	}

	@SuppressWarnings({"unused", "WeakerAccess"})
	@AppInject
	private AndroidApplication application;

	@SuppressWarnings({"unused", "WeakerAccess"})
	@Inject
	private AuthorizeMorePart authorizeMorePart;

	@SuppressWarnings({"unused", "WeakerAccess"})
	@Inject
	private AndroidApplication.SecuredSection navigationItem;

	@SuppressWarnings({"unused", "WeakerAccess"})
	@NavigationInject
	private RadioNavigationFragment navigation;

	/**
	 * Seven parts, each mapped to one factory. A part not in this map fails the checkNotNull in
	 * onCreate, and its value appears in the message.
	 */
	public static final HashMap<AuthorizeMorePart, ProviderFactoryContract> FACTORIES;

	static {
		HashMap<AuthorizeMorePart, ProviderFactoryContract> map = new HashMap<>();
		Preconditions.checkNotNull(map, "Map must not be null!");
		map.put(AuthorizeMorePart.PROFILE, new ProfileFactory());
		map.put(AuthorizeMorePart.HISTORY, new HistoryFactory());
		map.put(AuthorizeMorePart.DEBTS, new StoreFactoryImpl());
		map.put(AuthorizeMorePart.DISCOUNTS, new ProviderFactory());
		map.put(AuthorizeMorePart.NOTIFICATIONS, new AuthProviderFactory());
		map.put(AuthorizeMorePart.CONTACTS, new ContactsFactory());
		map.put(AuthorizeMorePart.GOSUSLUGI, new GosuslugiFactory());
		FACTORIES = map;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558596);
		// Fields must be injected first: navigation, navigationItem and authorizeMorePart are all
		// read below.
		InjectionHelper.injectInstance(this, getClass(), this);
		ActivityConfigurator.configure(this, new MultiCallback2(5, this));

		navigation.containerId = R.id.navigation_container;

		// The factory runs only on a fresh start with a section present, so recreating the
		// activity does not open the extra screen a second time.
		if (savedInstanceState == null && navigationItem != null) {
			navigation.currentGroup = navigationItem.name();
			navigation.bindGroupClicks();
			if (authorizeMorePart != null) {
				ProviderFactoryContract providerFactory = FACTORIES.get(authorizeMorePart);
				Preconditions.checkNotNull(providerFactory, "Unsupported AuthorizeMorePart '%s' found", authorizeMorePart);
				// The factory is called with this activity, and whatever it returns is executed at
				// once, after the tab clicks are bound.
				providerFactory.create(this).execute();
			}
		} else {
			// With saved state or no injected section, only click binding happens, and any
			// injected part is ignored.
			navigation.bindGroupClicks();
		}

		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

			@Override
			public final void handleOnBackPressed() {
					openDefaultNavigationItem();
			}
		});
	}

	/**
	 * A fragment returning true from onBackPressed ends handling. Otherwise the result depends on
	 * whether the top fragment's tag equals the default group.
	 */
	public final void openDefaultNavigationItem() {
		Fragment currentFragment =
				FragmentUtils.findTopFragmentExcluding(getSupportFragmentManager(), navigation);
		if (currentFragment instanceof BackHandlingFragment && ((BackHandlingFragment) currentFragment).onBackPressed())
			return;

		// Example: if the default group is the first tab and the top fragment carries that tag,
		// back calls openHome. For any other tag, the default tab's radio button is found by tag
		// and clicked.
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
	public static void setProgressVisibility(MainAuthActivity activity, boolean visible) {
		// Hides the radio group when the flag is true and shows it when false.
		ViewUtils.setVisibleOrGone(!visible, activity.navigation.radioGroup);
	}
}
