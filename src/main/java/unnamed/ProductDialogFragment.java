/*
 * Builds the dialog's view from its arguments, which are a packed list of product orders and an
 * activity flag. Each order becomes a plain TextView row in the items container. The action button
 * gets a listener that holds this fragment, and handleAction closes the dialog with dismiss().
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.product.ProductOrderMto;

/**
 * Dialog listing the client's product orders (name and status); a row opens the order's details.
 * When the list is not the server's current answer, a loading error is shown above it.
 */
public final class ProductDialogFragment extends DialogFragment {
    public static final String ARG_ITEMS = "ARG_ITEMS";
    public static final String ARG_IS_ACTIVE = "ARG_IS_ACTIVE";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.product_dialog_fragment, container, false);
        List<ProductOrderMto> items = ArgumentsBuilder.unpackObject(this, ARG_ITEMS);
        // getBoolean gives false when the flag is absent, so a dialog made without it shows the
        // loading error. requireArguments throws IllegalStateException if no arguments bundle was
        // set at all.
        boolean isActive = requireArguments().getBoolean(ARG_IS_ACTIVE);

        TextView message = root.findViewById(R.id.message);
        message.setText(R.string.error_loading_data);
        ViewUtils.setVisibleOrGone(!isActive, message);

        LinearLayout itemsView = root.findViewById(R.id.items);
        // A null list leaves the container empty, while the message and the action button still
        // work.
        if (items != null) {
            for (ProductOrderMto order : items) {
                TextView row = new TextView(requireContext());
                // Example: name "Card" with status "Active" gives "Card — Active"; a null status
                // shows the name alone.
                row.setText(order.getStatus() != null ? order.getName() + " — " + order.getStatus() : order.getName());
                row.setOnClickListener(new ClickActionListener(1, row, order));
                itemsView.addView(row);
            }
        }
        root.findViewById(R.id.action).setOnClickListener(new ClickAction9(4, this));
        return root;
    }

    public final void handleAction() {
        dismiss();
    }
}
