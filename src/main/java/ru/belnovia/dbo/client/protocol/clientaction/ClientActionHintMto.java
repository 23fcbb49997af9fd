package ru.belnovia.dbo.client.protocol.clientaction;

/**
 * Подсказка.
 */
public enum ClientActionHintMto {
    /**
     * Выделенный элемент.
     */
    emphasized
}
