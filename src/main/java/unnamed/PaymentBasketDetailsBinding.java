/*
 * Finds every view of the basket details layout once, in the constructor, so screens reach them
 * through final fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Views of the payment basket details screen (payment_basket_details_fragment).
 */
public final class PaymentBasketDetailsBinding {
    public final LinearLayout root;
    public final AppScreenHeader toolbar;
    public final ImageView actions;
    public final ProgressPanel progress;
    public final TextView errorText;
    public final LinearLayout content;
    public final RecyclerView list;
    public final LinearLayout totalAmountContainer;
    public final Button addOperationButton;
    public final Button moveCheckedButton;
    public final Button deleteCheckedButton;

    public PaymentBasketDetailsBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout.
        this.root = (LinearLayout) root;
        // findViewById gives null for an id the layout lacks, and the field then holds null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.actions = root.findViewById(R.id.actions);
        this.progress = root.findViewById(R.id.progress);
        this.errorText = root.findViewById(R.id.errorText);
        this.content = root.findViewById(R.id.content);
        this.list = root.findViewById(R.id.list);
        this.totalAmountContainer = root.findViewById(R.id.totalAmountContainer);
        this.addOperationButton = root.findViewById(R.id.addOperationButton);
        this.moveCheckedButton = root.findViewById(R.id.moveCheckedButton);
        this.deleteCheckedButton = root.findViewById(R.id.deleteCheckedButton);
    }

    public static PaymentBasketDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The root is not attached to parent; parent only supplies layout parameters, and the
        // caller adds the view itself.
        return new PaymentBasketDetailsBinding(inflater.inflate(R.layout.payment_basket_details_fragment, parent, false));
    }
}
