package ru.belnovia.dbo.client.protocol.operation;

/**
 * Hints that tell the client how to perform an action.
 */
public enum ActionHint {

    /**
     * Действие выполняет внешний переход по адресу из свойства redirectUrl
     */
    externalRedirect
}
