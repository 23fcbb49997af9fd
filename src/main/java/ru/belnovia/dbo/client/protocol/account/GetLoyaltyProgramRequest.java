/*
 * Request with no fields; toString prints only the class name and empty braces.
 */
package ru.belnovia.dbo.client.protocol.account;

public class GetLoyaltyProgramRequest {

    public GetLoyaltyProgramRequest() {
    }

    @Override
    public String toString() {
        return "GetLoyaltyProgramRequest{" +
                '}';
    }
}
