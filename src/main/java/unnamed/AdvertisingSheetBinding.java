/*
 * Wraps the inflated advertising sheet layout. inflate builds the view tree without a parent,
 * looks up the required message view and fails fast when it is absent; the constructor only stores
 * the two views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.advertisement.message.AdvertisingView;

/**
 * Binding of the advertising message sheet: the message view that fills it.
 */
public final class AdvertisingSheetBinding {

    public final FrameLayout root;

    public final AdvertisingView advertisingView;

    public AdvertisingSheetBinding(FrameLayout root, AdvertisingView advertisingView) {
        this.root = root;
        this.advertisingView = advertisingView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static AdvertisingSheetBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root's layout_ attributes are not applied;
        // the caller adds the returned root where it belongs.
        View view = inflater.inflate(R.layout.advertising_sheet, null, false);
        AdvertisingView advertisingView = view.findViewById(R.id.advertisingView);
        if (advertisingView == null) {
            String resourceName = view.getResources().getResourceName(R.id.advertisingView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new AdvertisingSheetBinding((FrameLayout) view, advertisingView);
    }
}
