/*
 * Inflates the settings description layout into a given parent and binds its close view, with
 * parent as the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Привязка разметки описания настроек: текст описания с действием закрытия. Разметка вливается в
 * переданного родителя, поэтому корнем привязки служит он.
 */
public final class ProgressViewHolder {

    public final ViewGroup root;

    public final View closeText;

    public ProgressViewHolder(ViewGroup root, View closeText) {
        this.root = root;
        this.closeText = closeText;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ProgressViewHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // Parent is checked up front because the layout is attached into it and it becomes the
        // binding's root; a null parent fails with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.settings_description_view, parent);
        // missingId holds the id being looked up, so the exception below can name the missing
        // view.
        int missingId = R.id.closeAction;
        View closeText = parent.findViewById(missingId);
        if (closeText != null) {
            return new ProgressViewHolder(parent, closeText);
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
