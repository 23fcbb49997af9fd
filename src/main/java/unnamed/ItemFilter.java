/*
 * filter takes the full item list and returns the items to show.
 */
package unnamed;

import java.util.List;

/**
 * An adapter that chooses which of the given items it shows.
 */
public interface ItemFilter {

    List filter(List items);
}
