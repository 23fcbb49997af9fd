/*
 * Asks for the map points inside a rectangle given by its top-left and bottom-right corners,
 * filtered by service point criteria, together with a flag asking for nearby points to be grouped.
 * The class is a mutable bean with three constructors.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public class GeoPointsInAreaRequest {

    private LocationMto topLeft;
    private LocationMto bottomRight;
    private ServicePointCriteriaMto criteria;
    /**
     * Defaults to true, so both the no-argument and the three-argument constructors request
     * grouping. Only the four-argument constructor or setGroup can turn it off.
     */
    private boolean group = true;

    public GeoPointsInAreaRequest() {
    }

    public GeoPointsInAreaRequest(LocationMto topLeft, LocationMto bottomRight, ServicePointCriteriaMto criteria) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.criteria = criteria;
    }

    /**
     * The only constructor that overrides the grouping default; for example, passing false makes
     * isGroup return false.
     */
    public GeoPointsInAreaRequest(LocationMto topLeft, LocationMto bottomRight,
                                  ServicePointCriteriaMto criteria, boolean group) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.criteria = criteria;
        this.group = group;
    }

    public LocationMto getBottomRight() {
        return bottomRight;
    }

    public ServicePointCriteriaMto getCriteria() {
        return criteria;
    }

    public LocationMto getTopLeft() {
        return topLeft;
    }

    public boolean isGroup() {
        return group;
    }

    public void setBottomRight(LocationMto bottomRight) {
        this.bottomRight = bottomRight;
    }

    public void setCriteria(ServicePointCriteriaMto criteria) {
        this.criteria = criteria;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setTopLeft(LocationMto topLeft) {
        this.topLeft = topLeft;
    }

    @Override
    public String toString() {
        return "GeoPointsInAreaRequest{" +
                "topLeft=" + topLeft +
                ", bottomRight=" + bottomRight +
                ", criteria=" + criteria +
                ", group=" + group +
                '}';
    }
}
