package unnamed;

/**
 * Adds nothing of its own and relies only on DeviceMatcher's inherited behaviour.
 */
public class EmptyDeviceMatcher implements DeviceMatcher {
}
