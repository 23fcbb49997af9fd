/*
 * Kinds of advertising event carried in SaveAdvertisingEventRequest: show and view.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public enum EventTypeMto {
    show,
    view
}
