/*
 * Marker interface with no members for entry details.
 */
package unnamed;

public interface EntryDetails {
}
