/*
 * Dialog click listener for the profile screen. On any button, it gets the profile fragment's view
 * model and starts logout on all devices through it.
 */
package unnamed;

import android.content.DialogInterface;

import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment profileFragment;

    public ProfileDialogClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileFragment.Companion companion = ProfileFragment.Companion;

        ProfileFragment profileFragment = this.profileFragment;
        // Kotlin null check on the captured fragment, so a null fragment throws before the view
        // model is read.
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");

        ProfileViewModel viewModel = profileFragment.getViewModel();
        // The logout request runs in the view model's scope.
        LogoutOnAllDevicesCoroutineKt.logoutOnAllDevices(viewModel);

    }
}
