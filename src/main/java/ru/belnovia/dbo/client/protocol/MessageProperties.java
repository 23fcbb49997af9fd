/*
 * Enumerates keys for device details, location, app version and an error entry.
 */
package ru.belnovia.dbo.client.protocol;

public enum MessageProperties {
    DEVICE_IMEI,
    DEVICE_IMSI,
    DEVICE_MANUFACTURER,
    DEVICE_MODEL,
    DEVICE_OS,
    DEVICE_ID,
    DEVICE_ROOTED,
    DEVICE_LATITUDE,
    DEVICE_LONGITUDE,
    APP_VERSION, ERROR
}
