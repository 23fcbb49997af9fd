package unnamed;

/**
 * Holder of a map storage and the key it is read under.
 */
public interface MapStorageContract {
}
