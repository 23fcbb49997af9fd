/*
 * Request type with no fields; toString always returns the same fixed label.
 */
package ru.belnovia.dbo.client.protocol.user;

public class UserSessionInfoRequest {
    @Override
    public String toString() {
        return "UserSessionInfoRequest";
    }
}
