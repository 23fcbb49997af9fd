/*
 * Interface through which a list receives its whole item list at once.
 */
package unnamed;

import java.util.List;

/**
 * Takes the items a list shows.
 */
public interface EntitySource<Entity> {
    void setItems(List<Entity> items);
}
