/*
 * Identifiers of the application icon the client can be told to use.
 */
package ru.belnovia.dbo.client.protocol.app;

public enum ApplicationIconIdMto {
    DEFAULT,
    NEW_YEAR,
    BIRTHDAY
}
