/*
 * Request that names the one ClientActionPlaceMto for which the client action list is asked. The
 * no-arg constructor leaves place null until setPlace is called.
 */
package ru.belnovia.dbo.client.protocol.action;

public class GetClientActionListRequest {
    private ClientActionPlaceMto place;

    public GetClientActionListRequest() {
    }

    public ClientActionPlaceMto getPlace() {
        return place;
    }

    public void setPlace(ClientActionPlaceMto place) {
        this.place = place;
    }

    public GetClientActionListRequest(ClientActionPlaceMto place) {
        this.place = place;
    }
}
