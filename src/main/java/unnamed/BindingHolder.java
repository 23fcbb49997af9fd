package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.security.KeyPair;
import java.util.ArrayList;

import ru.belnovia.dbo.client.android.otp.OtpMessage;
import ru.belnovia.dbo.client.android.ui.view.ComboImageView;
import ru.belnovia.dbo.client.android.ui.view.CustomWebView;

/**
 * The target's type depends on the constructor. Each interface method casts it to the type that
 * method expects, and throws ClassCastException on a mismatch.
 */
public class BindingHolder implements ObjectProvider, Predicate2, Supplier, PermissionDelegate, EventFactory {

    public final Object target;

    public BindingHolder(Object target) {
        this.target = target;
    }

    public BindingHolder() {
        this.target = new ArrayList();
    }

    public BindingHolder(Annotations annotations) {
        if (annotations == null) {
            // Null annotations are reported as a null argument, code 0.
            throwIllegalArgument(0);
            throw null;
        }
        this.target = annotations;
    }

    public BindingHolder(LinearLayout vg, CustomWebView customWebView) {
        this.target = customWebView;
    }

    public BindingHolder(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment must be not null!");
        this.target = fragment;
    }

    /**
     * Always throws. Code 1 reports a null return from getAnnotations as IllegalStateException,
     * and any other code reports a null argument as IllegalArgumentException.
     */
    public static void throwIllegalArgument(int errorCode) {
        Object[] args = new Object[errorCode == 1 ? 2 : 3];
        String message = errorCode == 1 ? "@NotNull method %s.%s must not return null" :
                "Argument for @NotNull parameter '%s' of %s.%s must not be null";

        switch (errorCode) {
            case 1:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                args[1] = "getAnnotations";
                break;
            default:
                args[0] = "annotations";
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                args[2] = "<init>";
                break;
        }
        String msg = String.format(message, args);
        throw errorCode != 1 ? new IllegalArgumentException(msg) : new IllegalStateException(msg);
    }

    public static BindingHolder inflateComboImage(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent, so the view is looked up inside parent afterwards.
        inflater.inflate(R.layout.comboimageview, parent);
        ComboImageView comboImageView = (ComboImageView) ViewFinder.findChildById(2131362042, parent);
        if (comboImageView == null) {
            String resourceName = parent.getResources().getResourceName(2131362042);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BindingHolder(comboImageView);
    }

    public static BindingHolder inflateFrame(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.device_fru_info_content, parent);
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildById(R.id.frame_container, parent);
        if (frameLayout == null) {
            // The error message uses the literal id, which must stay equal to frame_container.
            String resourceName = parent.getResources().getResourceName(2131362754);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new BindingHolder(frameLayout);
        }
    }

    @Override
    public int findPermissionIndex(String permission) {
        return PermissionCompatChecker.checkSelfPermission(((BaseFragment) target).requireContext(), permission);
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions) {
        BaseFragment fragment = (BaseFragment) target;
        // A permission request needs an attached fragment.
        if (fragment.host == null) {
            throw new IllegalStateException(Registrar.join("Fragment ", fragment, " not attached to Activity"));
        }
        ParcelableParent parent = fragment.getParentManager();
        // With a launcher, the request is queued before launching, so the result can be matched
        // back to this fragment and request code.
        if (parent.permissionLauncher != null) {
            ParcelableParent.ParcelableDetail detail = new ParcelableParent.ParcelableDetail(fragment.who, requestCode);
            parent.pendingRequests.addLast(detail);
            parent.permissionLauncher.launch(permissions);
        } else {
            // Without a launcher, the host is only null-checked and no request is made.
            parent.host.getClass();
            Intrinsics.checkNotNullParameter("permissions", permissions);
        }
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        FragmentHost host = ((BaseFragment) target).host;
        boolean shouldShow = false;
        // A detached fragment never shows a rationale.
        if (host != null) {
            shouldShow = host.shouldShowRationale(permission);
        }
        return shouldShow;
    }

    @Override
    public boolean test(Object o) {
        OtpMessage otpMessage = (OtpMessage) o;
        // This requires target to be a String id.
        return ((String) target).equals(otpMessage.getId());
    }

    @Override
    public Event2 createConfig() {
        ViewConfig config = new ViewConfig();
        // The document type depends on whether the Dynamite module is available.
        config.type = DynamiteSupport.isDynamiteAvailable() ? DocumentType.TYPE_THICK : DocumentType.TYPE_THIN;
        Encoder encoder = new Encoder();
        encoder.errorCode = (ErrorCode) target;
        ErrorResponse2 errorResponse2 = new ErrorResponse2(encoder);
        config.sheet = errorResponse2;
        return new Event2(config, 0);
    }

    @Override
    public Context getContext() {
        return ((BaseFragment) target).getContext();
    }

    @Override
    public Object getPublicKey() {
        Supplier supplier = (Supplier) target;
        // This requires target to be a Supplier that yields a KeyPair, and only the public half is
        // returned.
        return ((KeyPair) supplier.getPublicKey()).getPublic();
    }

    @Override
    public Annotations provide() {
        Annotations annotations = (Annotations) target;
        // A null target fails as a null return, code 1.
        if (annotations == null) {
            throwIllegalArgument(1);
            throw null;
        }
        return annotations;
    }
}
