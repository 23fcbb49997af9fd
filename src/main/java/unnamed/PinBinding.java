/*
 * Holds two views taken from an inflated layout as first and second. Each static method inflates a
 * layout into parent, looks up two required children by id and returns them as a pair. If either
 * child is missing, it throws NullPointerException naming that id's resource. The three-argument
 * constructor stores the keyboard and visualiser.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.operation.ui.StepIndicator;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMetadataView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public final class PinBinding {
    public final Object first;
    public final Object second;

    public PinBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static PinBinding inflateProductView(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate attaches the new views to parent, so the lookups below
        // search inside parent.
        inflater.inflate(2131558462, parent);
        // id always holds the view currently being looked up, so the error message names the first
        // one that was missing.
        int id = 2131362166;
        CustomStateTextView stateView = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362166, parent);
        if (stateView != null) {
            id = 2131362425;
            ProductMetadataView metadataView = (ProductMetadataView) ViewFinder.findViewByIdRecursive(2131362425, parent);
            if (metadataView != null) {
                return new PinBinding(stateView, metadataView);
            }
        }
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The step indicator becomes first and the scroll view second, and a missing view is reported
     * the same way as in inflateProductView.
     */
    public static PinBinding inflateOperationSteps(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(2131558811, parent);
        int id = 2131362282;
        StepIndicator indicator = (StepIndicator) ViewFinder.findViewByIdRecursive(2131362282, parent);
        if (indicator != null) {
            id = 2131362664;
            HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findViewByIdRecursive(2131362664, parent);
            if (scrollView != null) {
                return new PinBinding(indicator, scrollView);
            }
        }
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * root is not stored.
     */
    public PinBinding(LinearLayout root, PinKeyboardImpl keyboard, InputPinVisualiser visualiser) {
        this.first = keyboard;
        this.second = visualiser;
    }

}
