/*
 * Reply with no fields, whose toString is always the fixed text SelectDestinationResponse{}.
 */
package ru.belnovia.dbo.client.protocol.chat;

public class SelectDestinationResponse {

    @Override
    public String toString() {
        return "SelectDestinationResponse{}";
    }

}
