/*
 * Wraps one target object and implements several small interfaces over it, and each method casts
 * the target to the type it needs. The permission and context methods use it as a Fragment, the
 * predicate compares it as a String with OTP message ids, and get treats it as a Supplier of a
 * KeyPair and returns its public key. The constructor that was used decides which methods can run,
 * and calling one on a different target fails with ClassCastException. inflateComboImage inflates
 * the combo image layout into a parent and wraps the view it finds.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.security.KeyPair;
import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.otp.OtpMessage;
import ru.belnovia.dbo.client.android.ui.view.ComboImageView;
import ru.belnovia.dbo.client.android.ui.view.CustomWebView;

public class BindingHolder implements Predicate2, Supplier, PermissionDelegate {

    public final Object target;

    public BindingHolder(Object target) {
        this.target = target;
    }

    public BindingHolder() {
        this.target = new ArrayList();
    }

    /**
     * The layout argument is not kept; only the web view becomes the target.
     */
    public BindingHolder(LinearLayout vg, CustomWebView customWebView) {
        this.target = customWebView;
    }

    public BindingHolder(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment must be not null!");
        this.target = fragment;
    }

    public static BindingHolder inflateComboImage(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.combo_image, parent);
        // The view is searched recursively under the parent after inflation, and a missing view is
        // reported by its resource name rather than its number.
        ComboImageView comboImageView = (ComboImageView) ViewFinder.findViewByIdRecursive(2131362042, parent);
        if (comboImageView == null) {
            String resourceName = parent.getResources().getResourceName(2131362042);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BindingHolder(comboImageView);
    }

    @Override
    public int findPermissionIndex(String permission) {
        // Returns ContextCompat's grant state for the permission, PERMISSION_GRANTED or
        // PERMISSION_DENIED; requireContext throws when the fragment has no context.
        return ContextCompat.checkSelfPermission(((Fragment) target).requireContext(), permission);
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions) {
        Fragment fragment = (Fragment) target;
        if (fragment.getHost() == null) {
            throw new IllegalStateException(MessageFormatter2.concat("Fragment ", fragment, " not attached to Activity"));
        }
        // The fragment manager queues the request under this fragment and request code, so the
        // result comes back to the fragment's onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        Fragment fragment = (Fragment) target;
        boolean shouldShow = false;
        // A detached fragment reports false without asking the framework.
        if (fragment.getHost() != null) {
            shouldShow = fragment.shouldShowRequestPermissionRationale(permission);
        }
        return shouldShow;
    }

    @Override
    public boolean test(Object o) {
        OtpMessage otpMessage = (OtpMessage) o;
        return ((String) target).equals(otpMessage.getId());
    }

    @Override
    public Context getContext() {
        return ((Fragment) target).getContext();
    }

    @Override
    public Object get() {
        Supplier supplier = (Supplier) target;
        return ((KeyPair) supplier.get()).getPublic();
    }
}
