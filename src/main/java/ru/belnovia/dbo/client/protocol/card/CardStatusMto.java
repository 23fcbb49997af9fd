/*
 * Card states: active, inactive or blocked. CardMto keeps the matching description text in a
 * separate field.
 */
package ru.belnovia.dbo.client.protocol.card;

public enum CardStatusMto {
    ACTIVE,
    INACTIVE,
    BLOCKED
}
