/*
 * Routes a switch's checked changes to one of two fragments, chosen by kind. Kind 0 saves the new
 * state under IS_ACTIVE in the ChangeIconModeTestFragment's preferences. Any other kind updates
 * the ProfileFragment's debt-notification setting and sends the settings through its view model,
 * but only when the value actually changed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;
import ru.belnovia.dbo.client.android.ui.test.ChangeIconModeTestFragment;
import ru.belnovia.dbo.client.protocol.user.UserSettingsMto;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Fragment target;

    /**
     * target must be the fragment type that kind selects, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public SwitchListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        switch (kind) {
            case 0:
                ChangeIconModeTestFragment.Companion companion = ChangeIconModeTestFragment.Companion;
                ChangeIconModeTestFragment fragment = (ChangeIconModeTestFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "");
                PreferencesHolder preferenceManager = fragment.preferenceManager;
                // A preferenceManager that was never assigned raises Kotlin's
                // uninitialized-property exception; the throw null after it is never reached.
                if (preferenceManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
                SharedPreferences.Editor editor = preferenceManager.prefs.edit();
                editor.putBoolean("IS_ACTIVE", b);
                // apply writes asynchronously, so the listener returns without waiting for the
                // preference to reach disk.
                editor.apply();
                return;
            default:
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                ProfileFragment fragment2 = (ProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment2, "");
                // Comparing first skips the update when nothing changed; for example, checked true
                // while isDebtNotification is already true does nothing.
                if (b != fragment2.userSettings.isDebtNotification()) {
                    // The fragment's userSettings object is changed in place before being sent, so
                    // the fragment's copy matches what the view model receives.
                    fragment2.userSettings.setDebtNotification(b);
                    ProfileViewModel viewModel = fragment2.getViewModel();
                    UserSettingsMto value = fragment2.userSettings;
                    Intrinsics.checkNotNullParameter(value, "userSettingsMto");

                    viewModel.updateUserSettings(value);
                }
                return;
        }
    }
}
