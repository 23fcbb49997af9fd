/*
 * Marker interface that extends SpecMarker and adds no members.
 */
package unnamed;

public interface ExtensionSpec extends SpecMarker {
}
