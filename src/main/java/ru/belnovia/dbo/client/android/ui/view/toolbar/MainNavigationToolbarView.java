/*
 * Supplies the public, pre-login navigation bar as overrides of RadioNavigationFragment: a
 * RadioGroup inflated from a layout resource, MAIN as the default item, and a lookup from
 * PublicSection name() to its Screen class.
 */
package ru.belnovia.dbo.client.android.ui.view.toolbar;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.BankContactsFragment;
import ru.belnovia.dbo.client.android.ui.discounts.DiscountsFragment;
import unnamed.LoginFragment;
import unnamed.RadioNavigationFragment;
import unnamed.Screen;
import unnamed.SecurityFragment;
import unnamed.ViewUtils;

public class MainNavigationToolbarView extends RadioNavigationFragment {
    /**
     * Maps each PublicSection name to its screen, keyed by enum name() strings.
     */
    public static final HashMap<String, Class<? extends Screen>> TAB_CLASSES;

    static {
        TAB_CLASSES = new HashMap<>();
        Preconditions.checkNotNull(TAB_CLASSES, "Map must not be null!");
        TAB_CLASSES.put(AndroidApplication.PublicSection.MAIN.name(), LoginFragment.class);
        TAB_CLASSES.put(AndroidApplication.PublicSection.SECURITY.name(), SecurityFragment.class);
        TAB_CLASSES.put(AndroidApplication.PublicSection.DISCOUNTS.name(), DiscountsFragment.class);
        TAB_CLASSES.put(AndroidApplication.PublicSection.CONTACTS.name(), BankContactsFragment.class);
    }
    @Override
    public final String getDefaultGroup() {
        // Matches a TAB_CLASSES key, so the default item resolves to LoginFragment.
        return AndroidApplication.PublicSection.MAIN.name();
    }

    @Override
    public final RadioGroup createNavigationView(Context context) {
        return (RadioGroup) ViewUtils.inflateDetached(context, 2131558598);
    }

    @Nullable
    @Override
    public final Class<? extends Screen> getFragmentClass(String item) {
        // Returns null for any item other than the four section names.
        return TAB_CLASSES.get(item);
    }
}
