package ru.belnovia.dbo.client.protocol;

/**
 * common response error codes
 *
 */
public enum Errors {
    /** UNEXPECTED error type */
    UNEXPECTED,

    /** INVALID_SESSION response error */
    INVALID_SESSION
}
