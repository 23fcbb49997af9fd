/*
 * Joins ElementOwner and DeclarationOwner and adds access to a list of TypeItem entries.
 */
package unnamed;

import java.util.List;

public interface ItemProvider2 extends ElementOwner, DeclarationOwner {
    List<TypeItem> getItems();
}
