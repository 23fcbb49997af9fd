/*
 * Turns the transaction type picker layout into a typed holder. inflate inflates the layout and
 * hands the root to bind, which looks up the back button, the header and the types list by id. If
 * any of these is absent, bind fails with a NullPointerException naming the first one missing. The
 * root itself is cast to LinearLayout, so the layout's top view must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrotec.android.recycler.CustomRecyclerView;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Привязка разметки выбора типа операций лояльности: заголовок с кнопкой назад и список типов.
 */
public final class LoyaltyTransactionTypePickerBinding {

    public final LinearLayout root;

    public final ImageView actionView;

    public final AppScreenHeader header;

    public final CustomRecyclerView recyclerView;

    public LoyaltyTransactionTypePickerBinding(LinearLayout root, ImageView actionView, AppScreenHeader header,
            CustomRecyclerView recyclerView) {
        this.root = root;
        this.actionView = actionView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public static LoyaltyTransactionTypePickerBinding inflate(LayoutInflater inflater) {
        // With a null parent, attachToRoot is ignored and the root's layout params from the XML
        // are not applied, so the caller must place the returned root itself.
        return bind(inflater.inflate(R.layout.loyalty_transaction_type_picker_activity, null, false));
    }

    /**
     * The exception names the first view that is missing.
     */
    public static LoyaltyTransactionTypePickerBinding bind(View rootView) {
        // missingId is reassigned before each lookup, so when a view is absent it still holds the
        // id that failed and the exception can name it.
        int missingId;
        missingId = R.id.back;
        ImageView actionView = rootView.findViewById(missingId);
        if (actionView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.types;
        CustomRecyclerView recyclerView = rootView.findViewById(missingId);
        if (recyclerView == null) {
            throw missing(rootView, missingId);
        }
        // A root that is not a LinearLayout throws ClassCastException here, and only after all
        // three children were found.
        return new LoyaltyTransactionTypePickerBinding((LinearLayout) rootView, actionView, header, recyclerView);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the package:type/entry form of the id; an id the resources don't
        // know throws Resources.NotFoundException instead of the NullPointerException.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
