package ru.belnovia.dbo.client.protocol.operation;

/**
 * Names of parameters common to all operations.
 */
public class CommonParameters {

    /**
     * Признак запроса оценки приложения
     */
    public static final String RATE_APP_REQUEST = "rateAppRequest";

}
