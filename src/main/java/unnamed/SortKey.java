/*
 * Keys compare only with other SortKey values through compareTo; nothing beyond Comparable is
 * declared.
 */
package unnamed;

public interface SortKey extends Comparable<SortKey> {
}
