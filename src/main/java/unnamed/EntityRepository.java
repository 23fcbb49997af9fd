/*
 * Interface for reading and replacing a repository's whole item list.
 */
package unnamed;

import java.util.List;

/**
 * A store of entities of one type.
 */
public interface EntityRepository<Entity> {
    List<Entity> getItems();

    void setItems(List<Entity> items);
}
