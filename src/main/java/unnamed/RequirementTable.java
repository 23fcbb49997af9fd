/*
 * Wraps a list of requirements; the factory returns the shared EMPTY table for an empty item list
 * and otherwise wraps the message's own list.
 */
package unnamed;

import java.util.List;

public final class RequirementTable {
    public static final RequirementTable EMPTY = new RequirementTable(EmptyListImpl.INSTANCE);
    public final List<Requirement> requirements;

    public RequirementTable(List<Requirement> list) {
        this.requirements = list;
    }

    public static final class RequirementTableFactory {
        public static RequirementTable fromTable(ItemListMessage2 table) {
            Intrinsics.checkNotNullParameter("table", table);
            // An empty list maps to EMPTY, so every table built from an empty message is the same
            // instance.
            if (table.items.size() == 0) {
                return RequirementTable.EMPTY;
            }
            List<Requirement> items = table.items;
            Intrinsics.checkNotNullExpressionValue("getRequirementList(...)", items);
            return new RequirementTable(items);
        }
    }
}
