/*
 * Four notification settings: SMS, push, both together, or none enabled.
 */
package ru.belnovia.dbo.client.protocol.user;

public enum NotificationTypeMto
{
    SMS,
    PUSH,
    SMS_AND_PUSH,
    NOT_ENABLED
}
