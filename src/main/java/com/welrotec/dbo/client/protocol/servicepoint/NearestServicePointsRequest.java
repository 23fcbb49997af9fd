/*
 * Paged request for the service points nearest to a location, filtered by criteria, with offset
 * and count selecting the page.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public class NearestServicePointsRequest {

    private LocationMto location;
    private ServicePointCriteriaMto criteria;
    /**
     * With the no-argument constructor, offset and count stay 0 until they are set; both are
     * stored without range checks.
     */
    private int offset;
    private int count;

    public NearestServicePointsRequest() {
    }

    /**
     * The two int arguments come last, in the order offset then count; swapping them still
     * compiles.
     */
    public NearestServicePointsRequest(LocationMto location, ServicePointCriteriaMto criteria, int offset, int count) {
        this.location = location;
        this.criteria = criteria;
        this.offset = offset;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public ServicePointCriteriaMto getCriteria() {
        return criteria;
    }

    public LocationMto getLocation() {
        return location;
    }

    public int getOffset() {
        return offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCriteria(ServicePointCriteriaMto criteria) {
        this.criteria = criteria;
    }

    public void setLocation(LocationMto location) {
        this.location = location;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "NearestServicePointsRequest{" +
                "location=" + location +
                ", criteria=" + criteria +
                ", offset=" + offset +
                ", count=" + count +
                '}';
    }
}
