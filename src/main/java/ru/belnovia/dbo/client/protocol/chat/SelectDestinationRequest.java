/*
 * Names one destination by its id, which only the one-argument constructor sets.
 */
package ru.belnovia.dbo.client.protocol.chat;

public class SelectDestinationRequest {

    private String destinationId;

    public SelectDestinationRequest() {
    }

    public String getDestinationId() {
        return destinationId;
    }

    @Override
    public String toString() {
        // Leaves out destinationId, so every instance prints the same text.
        return "SelectDestinationRequest{}";
    }

    public SelectDestinationRequest(String destinationId) {
        this.destinationId = destinationId;
    }
}
