package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;

/**
 * Permission requests and lookups of a fragment; the result comes back to the fragment's
 * onRequestPermissionsResult.
 */
public final class FragmentPermissionDelegate implements PermissionDelegate {
    public final Fragment fragment;

    public FragmentPermissionDelegate(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment must be not null!");
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldShowRationale(String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onPermissionResult(int requestCode, String[] permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public final int findPermissionIndex(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission);
    }

    @Override
    public final Context getContext() {
        return fragment.getContext();
    }
}
