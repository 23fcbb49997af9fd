/*
 * Plain holder of three views that were already found; it does no lookup or inflation, so whoever
 * builds it must pass views from the barcode input layout.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the barcode input layout: the scan icon and the label inside a clickable container.
 */
public final class BarcodeInputBinding {

    public final ImageView icon;

    public final CustomStateTextView label;

    public final FrameLayout container;

    public BarcodeInputBinding(ImageView icon, CustomStateTextView label, FrameLayout container) {
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
}
