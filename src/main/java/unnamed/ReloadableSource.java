/*
 * Marker interface that adds no members to BasicSource.
 */
package unnamed;

public interface ReloadableSource extends BasicSource {
}
