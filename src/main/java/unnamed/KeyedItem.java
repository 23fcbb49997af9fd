/*
 * Declares an item that exposes a display name and a typed key.
 */
package unnamed;

public interface KeyedItem<Key extends KeyType> {

    String getName();

    Key getKey();

}
