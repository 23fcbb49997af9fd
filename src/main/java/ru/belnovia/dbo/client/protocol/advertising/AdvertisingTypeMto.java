/*
 * Tells message advertising from product advertising, as carried in SaveAdvertisingEventRequest.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public enum AdvertisingTypeMto {
    message,
    product
}
