/*
 * Inflates the filter picker layout or binds an already inflated root, finding the back button,
 * header and list by id; the first view not found stops binding with a NullPointerException naming
 * its resource, so a returned binding always holds all three views.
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
 * Привязка разметки выбора типа или статуса операций в фильтре истории: заголовок с кнопкой назад и список.
 */
public final class TransactionFilterPickerBinding {

    public final LinearLayout rootView;

    public final ImageView backButton;

    public final AppScreenHeader header;

    public final CustomRecyclerView recyclerView;

    public TransactionFilterPickerBinding(LinearLayout rootView, ImageView backButton, AppScreenHeader header,
            CustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public static TransactionFilterPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is returned unattached and gets no layout params from the
        // XML.
        return bind(inflater.inflate(R.layout.transaction_filter_picker_activity, null, false));
    }

    /**
     * The exception names the first view that is missing.
     */
    public static TransactionFilterPickerBinding bind(View rootView) {
        // missingId always holds the id being looked up, so missing can name it; for example, a
        // found back button and an absent header give a message ending in the header's resource
        // name.
        int missingId;
        missingId = R.id.back;
        ImageView backButton = rootView.findViewById(missingId);
        if (backButton == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.list;
        CustomRecyclerView recyclerView = rootView.findViewById(missingId);
        if (recyclerView == null) {
            throw missing(rootView, missingId);
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all three views
        // were found.
        return new TransactionFilterPickerBinding((LinearLayout) rootView, backButton, header, recyclerView);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
