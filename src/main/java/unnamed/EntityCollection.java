/*
 * Adds two deprecated bulk calls to EntityRepository: replacing all entities and returning a raw
 * ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface EntityCollection<Entity> extends EntityRepository<Entity> {
    @Deprecated
    void setAll(List<Entity> list);

    @Deprecated
    ArrayList toArrayList();
}
