/*
 * inflateInThis inflates the payments layout straight into the given parent, then finds four views
 * in it and returns a binding whose root is that parent; a missing view ends in a
 * NullPointerException naming its id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.android.R;

/**
 * Привязка разметки платежей пользователя: действия, категории получателей и текст ошибки в
 * прокручиваемой области. Разметка вливается в переданного родителя, поэтому корнем привязки
 * служит он.
 */
public final class UserPaymentsBinding {

    public final ViewGroup root;

    public final RecyclerView actionsList;

    public final RecyclerView categoriesList;

    public final TextView errorText;

    public final NestedScrollView scrollView;

    public UserPaymentsBinding(ViewGroup root, RecyclerView actionsList, RecyclerView categoriesList,
            TextView errorText, NestedScrollView scrollView) {
        this.root = root;
        this.actionsList = actionsList;
        this.categoriesList = categoriesList;
        this.errorText = errorText;
        this.scrollView = scrollView;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static UserPaymentsBinding inflateInThis(Context context, ViewGroup parent) {
        if (parent == null) {
            // A null parent is rejected before anything is inflated.
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attachToRoot argument, inflate attaches the layout's views
        // to the parent, which is why every lookup goes through the parent.
        LayoutInflater.from(context).inflate(R.layout.user_payments_view, parent);
        // missingId is advanced before each lookup, so when the nested checks fall through it
        // names the first view not found; for example, actionsList found and categoriesList absent
        // leaves it at R.id.categoriesList.
        int missingId = R.id.actionsList;
        // findViewById searches the whole parent, so a view with the same id that the parent
        // already held can be found instead of the inflated one.
        RecyclerView actionsList = parent.findViewById(missingId);
        if (actionsList != null) {
            missingId = R.id.categoriesList;
            RecyclerView categoriesList = parent.findViewById(missingId);
            if (categoriesList != null) {
                missingId = R.id.errorText;
                TextView errorText = parent.findViewById(missingId);
                if (errorText != null) {
                    missingId = R.id.scrollView;
                    NestedScrollView scrollView = parent.findViewById(missingId);
                    if (scrollView != null) {
                        return new UserPaymentsBinding(parent, actionsList, categoriesList,
                                errorText, scrollView);
                    }
                }
            }
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
