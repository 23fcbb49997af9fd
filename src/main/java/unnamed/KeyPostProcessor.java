package unnamed;

/**
 * Handed to a key storage with its key source; the storage keeps it.
 */
public interface KeyPostProcessor {
}
