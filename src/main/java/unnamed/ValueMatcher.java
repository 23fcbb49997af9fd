/*
 * Case-insensitive substring filter on list item names; both sides are lowercased with the default
 * locale.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Locale;

/**
 * Matches the list items whose name contains the typed text, ignoring case.
 */
public final class ValueMatcher implements Predicate2<ListItemMto> {
    public final String constraint;

    public ValueMatcher(CharSequence constraint) {
        // A null constraint is stored as a string rather than as null, so test never calls
        // contains with null.
        this.constraint = constraint != null ? constraint.toString().toLowerCase(Locale.getDefault()) : "";
    }

    @Override
    public boolean test(ListItemMto item) {
        String name = item.getName();
        // An item with a null name never matches, whatever the constraint is.
        return name != null && name.toLowerCase(Locale.getDefault()).contains(constraint);
    }
}
