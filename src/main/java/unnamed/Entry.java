/*
 * Holds the single shared EMPTY marker entry.
 */
package unnamed;

/**
 * Entry that an index maps to; EMPTY stands for an index with no entry.
 */
public final class Entry {
    public static final Entry EMPTY = new Entry();
}
