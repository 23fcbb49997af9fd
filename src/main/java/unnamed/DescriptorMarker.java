/*
 * Marker subtype of DeviceFilter that declares no members of its own.
 */
package unnamed;

public interface DescriptorMarker extends DeviceFilter {
}
