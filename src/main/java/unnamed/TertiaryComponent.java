/*
 * Declares no members, so any class can implement it as a pure type marker.
 */
package unnamed;

public interface TertiaryComponent {
}
