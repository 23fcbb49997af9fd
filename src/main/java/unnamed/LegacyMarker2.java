/*
 * Deprecated empty interface that declares no methods or constants.
 */
package unnamed;

@Deprecated
public interface LegacyMarker2 {
}
