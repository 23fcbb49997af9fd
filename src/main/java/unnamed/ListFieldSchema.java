/*
 * Handles list-typed message fields read by offset through UnsafeFields.ACCESS: it freezes a
 * field's list and merges another message's list into it.
 */
package unnamed;

import java.util.List;

public final class ListFieldSchema extends FieldTypes {
    @Override
    public final void makeImmutable(long offset, Object message) {
        ((ModifiableList) UnsafeFields.ACCESS.getObject(offset, message)).makeImmutable();
    }

    @Override
    public final void mergeLists(long offset, Object message, Object other) {
        UnsafeAccess unsafeAccess = UnsafeFields.ACCESS;
        ModifiableList list = (ModifiableList) unsafeAccess.getObject(offset, message);
        List otherList = (ModifiableList) unsafeAccess.getObject(offset, other);
        int size = list.size();
        int size2 = otherList.size();
        // When both lists have elements, an unmodifiable list is first replaced by a copy sized
        // for both, and then other's elements are appended.
        if (size > 0 && size2 > 0) {
            if (!list.isModifiable()) {
                list = list.withCapacity(size2 + size);
            }
            list.addAll(otherList);
        }
        // If this message's list was empty, the field takes other's list object itself, so both
        // messages share it. For example, [] merged with [a, b] stores other's list.
        if (size > 0) {
            otherList = list;
        }
        UnsafeFields.putObject(offset, message, otherList);
    }
}
