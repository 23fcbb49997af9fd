/*
 * Request with no fields, whose toString always prints GetDestinationsRequest{}.
 */
package ru.belnovia.dbo.client.protocol.chat;

public class GetDestinationsRequest {

    @Override
    public String toString() {
        return "GetDestinationsRequest{}";
    }
}
