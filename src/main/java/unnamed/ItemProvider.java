/*
 * Declares one method that supplies Field2 values as a List.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    List<Field2> getItems();
}
