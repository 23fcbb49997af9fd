/*
 * A LinearLayout that serves as a BarcodeInput, made of a clickable frame holding an icon and a
 * label. Scan results come in through delegateListener, which stores a scanned code before passing
 * it on to the listener given to setBarcodeScanResultListener. Errors are passed on without
 * changing the stored code. Until a real listener is set, results go to a stub made by
 * StringUtils.createStub. setEnabled keeps the frame, icon and label in the same enabled state as
 * this view.
 */
package ru.belnovia.dbo.client.android.ui.barcode.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

import unnamed.BarcodeInput;
import unnamed.BarcodeInputBinding;
import unnamed.BarcodeResultListener;
import unnamed.ClickHandler;
import unnamed.StringUtils;
import unnamed.ViewFinder;

public final class VisionBarCodeScannerView extends LinearLayout implements BarcodeInput {

    public String code;

    public BarcodeInputBinding binding;

    public FragmentManager fragmentManager;

    /**
     * Starts as a stub, so delegateListener can forward results before any listener is registered.
     * The setter rejects null, so this field is never null.
     */
    public BarcodeResultListener scanResultListener = StringUtils.createStub(BarcodeResultListener.class);

    /**
     * Built in initViews. A scanned code reaches scanResultListener only through this listener,
     * and that path is what updates code.
     */
    public BarcodeResultListener delegateListener;

    public VisionBarCodeScannerView(Context context) {
        super(context);

        initViews(context);
    }

    public VisionBarCodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public VisionBarCodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflated with attachToRoot false and then attached by addView, so the inflated frame
        // becomes a child of this layout.
        final View view = LayoutInflater.from(context).inflate(2131558458, this, false);

        addView(view);

        // Holds the ID of the lookup in progress, so the exception at the end names the first
        // required view that was not found.
        int missingId = 2131361948;
        final ImageView icon = (ImageView) ViewFinder.findViewByIdRecursive(2131361948, view);
        if (icon != null) {
            missingId = 2131361949;
            final CustomStateTextView label = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131361949, view);
            if (label != null) {
                // The root of the inflated layout must be a FrameLayout, or this cast throws
                // ClassCastException.
                final FrameLayout container = (FrameLayout) view;
                binding = new BarcodeInputBinding(icon, label, container);

                container.setOnClickListener(new ClickHandler(23, this));

                this.delegateListener = new BarcodeResultListener() {
                    @Override
                    public final void onScanError(String code) {
                        scanResultListener.onScanError(code);
                    }

                    @Override
                    public final void onBarcodeScanned(String code) {
                        // The code is stored before forwarding, so a listener that calls getCode
                        // during the callback already sees the new value.
                        setCode(code);
                        scanResultListener.onBarcodeScanned(code);
                    }
                };
                // The success path returns here; the lines below run only when a lookup returned
                // null.
                return;
            }
        }
        // Resolves the missing ID to its resource name, so the message is readable instead of a
        // raw integer.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setBarcodeScanResultListener(BarcodeResultListener listener) {
        // Guava's checkNotNull throws NullPointerException, which keeps the non-null rule of
        // scanResultListener.
        Preconditions.checkNotNull(listener, "listener must be not null!");
        this.scanResultListener = listener;
    }

    @Override
    public void setCode(String value) {
        code = value;
    }

    @Override
    public void setLabel(CharSequence value) {
        // binding is set only in initViews. Every constructor calls initViews, so binding is
        // non-null once construction succeeds.
        binding.label.setText(value);
    }

    public void setSupportFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // View.setEnabled does not reach child views, so the frame, icon and label are updated one
        // by one below.
        super.setEnabled(enabled);

        binding.container.setEnabled(enabled);
        binding.icon.setEnabled(enabled);
        binding.label.setEnabled(enabled);
    }

}
