/*
 * Maps a flat list position to a GroupedList.Position; the adapters here treat a null value as a
 * header position.
 */
package unnamed;

/**
 * Items kept in groups, read position by position: each group takes one header position followed
 * by its items.
 */
public interface SectionedData<Key, Value> {

    GroupedList.Position getItemAt(int position);
}
