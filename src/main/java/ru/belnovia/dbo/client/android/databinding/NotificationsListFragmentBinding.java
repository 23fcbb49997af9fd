/*
 * Collects the views of the notifications list screen, rooted in a LinearLayout, into final
 * fields. These are the header with its edit-mode actions, a second LinearLayout, the list with
 * its swipe-to-refresh container, a state text and a progress panel. Both inflate overloads end in
 * bind, which resolves the nine child views in a fixed order and throws on the first one not
 * found. The class only holds references and changes no view state itself.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки списка уведомлений банка: заголовок с действиями режима выбора, список, текст
 * состояния, панель загрузки и обновление жестом.
 */
public final class NotificationsListFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    public final LinearLayout layout;

    public final ImageView showEditModeAction;

    public final ImageView actionButton;

    /**
     * The field name and the ID differ: this view is looked up under the cancelAction ID. Renaming
     * it in the layout means editing that lookup, not this field.
     */
    public final ImageView cancelEditModeAction;

    public final CustomStateTextView stateText;

    public final StatelessProgressPanel progressPanel;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView content;

    public NotificationsListFragmentBinding(LinearLayout root, AppScreenHeader header,
            LinearLayout layout, ImageView showEditModeAction, ImageView actionButton,
            ImageView cancelEditModeAction, CustomStateTextView stateText,
            StatelessProgressPanel progressPanel, SwipeRefreshLayout refresh, RecyclerView content) {
        this.root = root;
        this.header = header;
        this.layout = layout;
        this.showEditModeAction = showEditModeAction;
        this.actionButton = actionButton;
        this.cancelEditModeAction = cancelEditModeAction;
        this.stateText = stateText;
        this.progressPanel = progressPanel;
        this.refresh = refresh;
        this.content = content;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationsListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationsListFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, the view is inflated with the parent's
        // layout params, added as the parent's last child, and the binding of that view is
        // returned. With false, the view stays detached for the caller to add.
        View view = inflater.inflate(R.layout.notifications_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static NotificationsListFragmentBinding bind(View rootView) {
        int missingId;
        // The order of these checks decides which ID an error reports. If both header and layout
        // are absent, only the header ID appears in the message, because bind throws before
        // looking further.
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.layout;
        LinearLayout layout = rootView.findViewById(missingId);
        if (layout == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.show_edit_mode_action;
        ImageView showEditModeAction = rootView.findViewById(missingId);
        if (showEditModeAction == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.actionButton;
        ImageView actionButton = rootView.findViewById(missingId);
        if (actionButton == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.cancelAction;
        ImageView cancelEditModeAction = rootView.findViewById(missingId);
        if (cancelEditModeAction == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.stateText;
        CustomStateTextView stateText = rootView.findViewById(missingId);
        if (stateText == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        StatelessProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        RecyclerView content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        // The cast requires the root to be a LinearLayout; a different root type fails here with
        // ClassCastException even though every child was found.
        return new NotificationsListFragmentBinding((LinearLayout) rootView, header, layout,
                showEditModeAction, actionButton, cancelEditModeAction, stateText, progressPanel,
                refresh, content);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full name in package:type/entry form. A missing content list
        // therefore reads as "Missing required view with ID:" followed by the app package and then
        // :id/content. An ID that is not in the resources makes this call throw
        // Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
