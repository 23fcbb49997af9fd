/*
 * Three statuses: device unsupported, setup incomplete, or app update needed.
 */
package unnamed;

/**
 * State of Samsung Pay on the device, as the card screens act on it.
 */
public enum SamsungPayStatus {
    NOT_SUPPORTED,
    SETUP_NOT_COMPLETE,
    APP_UPDATE_REQUIRED
}
