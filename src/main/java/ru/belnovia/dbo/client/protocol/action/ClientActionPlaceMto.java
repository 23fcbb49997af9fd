/*
 * Lists the places where client actions can be requested; GOSUSLUGI is the only value.
 */
package ru.belnovia.dbo.client.protocol.action;

public enum ClientActionPlaceMto {
    GOSUSLUGI;
}
