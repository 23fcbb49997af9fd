/*
 * Four plain constants naming error kinds, with no fields or methods.
 */
package com.welrotec.dbo.client.protocol.test;

public enum TestError {
    NO_ERROR_RESPONSE,
    UNKNOWN_ERROR,
    KNOWN_ERROR,
    INTEGRATION
}
