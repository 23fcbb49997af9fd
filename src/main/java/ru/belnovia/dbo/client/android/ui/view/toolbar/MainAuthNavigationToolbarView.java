/*
 * Supplies the signed-in navigation bar as overrides of RadioNavigationFragment: a RadioGroup
 * inflated from a layout resource, DASHBOARD as the default group, and a lookup from group string
 * to the Screen class shown for it. Group strings are SecuredSection name() values.
 */
package ru.belnovia.dbo.client.android.ui.view.toolbar;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.CashbackFragment;
import unnamed.ChatFragment;
import unnamed.DashboardFragment;
import unnamed.MoreScreen;
import unnamed.PaymentsFragment;
import unnamed.RadioNavigationFragment;
import unnamed.Screen;
import unnamed.ViewUtils;

public class MainAuthNavigationToolbarView extends RadioNavigationFragment {
    /**
     * Maps each SecuredSection name to the screen shown for it; keys are enum names, so lookups must use
     * name() strings.
     */
    public static final HashMap<String, Class<? extends Screen>> TAB_CLASSES;

    static {
        TAB_CLASSES = new HashMap<>();
        Preconditions.checkNotNull(TAB_CLASSES, "Map must not be null!");
        TAB_CLASSES.put(AndroidApplication.SecuredSection.DASHBOARD.name(), DashboardFragment.class);
        TAB_CLASSES.put(AndroidApplication.SecuredSection.PAYMENTS.name(), PaymentsFragment.class);
        TAB_CLASSES.put(AndroidApplication.SecuredSection.CASHBACK.name(), CashbackFragment.class);
        TAB_CLASSES.put(AndroidApplication.SecuredSection.CHAT.name(), ChatFragment.class);
        TAB_CLASSES.put(AndroidApplication.SecuredSection.MORE.name(), MoreScreen.class);
    }

    @Override
    public final String getDefaultGroup() {
        // Matches a TAB_CLASSES key, so the default group resolves to DashboardFragment.
        return AndroidApplication.SecuredSection.DASHBOARD.name();
    }

    @Override
    public final RadioGroup createNavigationView(Context context) {
        return (RadioGroup) ViewUtils.inflateDetached(context, 2131558597);
    }

    @Nullable
    @Override
    public final Class<? extends Screen> getFragmentClass(String group) {
        // Returns null for any group other than the five section names, e.g. a lowercase
        // "dashboard".
        return TAB_CLASSES.get(group);
    }
}
