/*
 * A DeviceFilter with no members of its own; it adds no behavior to the interface.
 */
package unnamed;

public class EmptyDeviceFilter implements DeviceFilter {
}
