/*
 * Map marker for a cluster of points, holding a representative location, the bounding corners
 * topLeft and bottomRight, and the number of points grouped. It shares the GeoPointMto contract
 * with ServicePointMto, so an area response can mix clusters and single points in one array.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public class GeoPointGroupMto implements GeoPointMto {

    private LocationMto location;
    private LocationMto bottomRight;
    /**
     * Number of points folded into this group; it stays 0 when the no-argument constructor is
     * used.
     */
    private int size;
    private LocationMto topLeft;

    public GeoPointGroupMto() {
    }

    /**
     * Parameter order is location, topLeft, bottomRight, size, which differs from the order in
     * which the fields are declared.
     */
    public GeoPointGroupMto(LocationMto location, LocationMto topLeft, LocationMto bottomRight, int size) {
        this.location = location;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.size = size;
    }

    public LocationMto getBottomRight() {
        return bottomRight;
    }

    @Override
    public LocationMto getLocation() {
        return location;
    }

    public int getSize() {
        return size;
    }

    public LocationMto getTopLeft() {
        return topLeft;
    }

    public void setBottomRight(LocationMto bottomRight) {
        this.bottomRight = bottomRight;
    }

    public void setLocation(LocationMto location) {
        this.location = location;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTopLeft(LocationMto topLeft) {
        this.topLeft = topLeft;
    }

    @Override
    public String toString() {
        return "GeoPointGroupMto{" +
                "location=" + location +
                ", topLeft=" + topLeft +
                ", bottomRight=" + bottomRight +
                ", size=" + size +
                '}';
    }
}
