/*
 * Holds an array of chat destinations that starts out empty, so a response built with no arguments
 * returns a zero-length array, not null.
 */
package ru.belnovia.dbo.client.protocol.chat;

import java.util.Arrays;

public class GetDestinationsResponse {
    private ChatDestinationMto[] destinations = new ChatDestinationMto[0];

    public GetDestinationsResponse() {
    }

    public ChatDestinationMto[] getDestinations() {
        return destinations;
    }

    @Override
    public String toString() {
        return "GetDestinationsResponse{" +
                "destinations=" + Arrays.toString(destinations) +
                '}';
    }

    /**
     * Stores the caller's array reference as given, so passing null replaces the empty default,
     * and Arrays.toString then prints null.
     */
    public GetDestinationsResponse(ChatDestinationMto[] destinations) {
        this.destinations = destinations;
    }
}
