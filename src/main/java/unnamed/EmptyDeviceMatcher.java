package unnamed;

/**
 * Adds nothing of its own and relies only on DeviceFilter's inherited behaviour.
 */
public class EmptyDeviceMatcher implements DeviceFilter {
}
