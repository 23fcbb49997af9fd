/*
 * Gathers the views of the message details screen from one inflated LinearLayout into final
 * fields: the screen header, its delete action, and the title, time and body texts. Both inflate
 * overloads create the layout and pass it to bind, which looks each view up in a fixed order and
 * stops at the first one that is absent. bind can also be called directly on a view inflated
 * elsewhere. The fields are public and never reassigned, so a binding stays tied to the one view
 * tree it was built from.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Привязка разметки сообщения банка: заголовок экрана с действием удаления, заголовок, время и
 * текст сообщения.
 */
public final class NotificationDetailsFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    public final ImageView deleteAction;

    public final TextView title;

    public final TextView timestamp;

    public final TextView text;

    public NotificationDetailsFragmentBinding(LinearLayout root, AppScreenHeader header,
            ImageView deleteAction, TextView title, TextView timestamp, TextView text) {
        this.root = root;
        this.header = header;
        this.deleteAction = deleteAction;
        this.title = title;
        this.timestamp = timestamp;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is given only for its layout params while attach stays false, so the inflated
        // root is returned rather than the parent. The manual addView that follows needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.notification_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static NotificationDetailsFragmentBinding bind(View rootView) {
        int missingId;
        // Each lookup first writes its ID into missingId, so a failure reports exactly the view
        // being searched for. findViewById matches the root itself or its first descendant with
        // that ID.
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.delete;
        ImageView deleteAction = rootView.findViewById(missingId);
        if (deleteAction == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.title;
        TextView title = rootView.findViewById(missingId);
        if (title == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.timestamp;
        TextView timestamp = rootView.findViewById(missingId);
        if (timestamp == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.text;
        TextView text = rootView.findViewById(missingId);
        if (text == null) {
            throw missing(rootView, missingId);
        }
        // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
        // is thrown after all five views have been found.
        return new NotificationDetailsFragmentBinding((LinearLayout) rootView, header, deleteAction,
                title, timestamp, text);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
