/*
 * SectionedListAdapter passes a read-only view of its live selection, not a copy.
 */
package unnamed;

import java.util.Set;

/**
 * Told the checked rows of a list each time a row is checked or unchecked.
 */
public interface SelectionListener {

    void onSelectionChanged(Set selected);
}
