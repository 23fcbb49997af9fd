package ru.belnovia.dbo.client.protocol.operation;

/**
 * Names of properties read from an action, such as the externalRedirect target.
 */
public enum ActionProperty {

    /**
     * Адрес для внешнего перехода
     */
    redirectUrl
}
