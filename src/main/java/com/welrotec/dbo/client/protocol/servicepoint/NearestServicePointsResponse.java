/*
 * Response holding the nearest service points as a plain array; the no-argument constructor starts
 * it empty rather than null.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

import java.util.Arrays;

public class NearestServicePointsResponse {

    private ServicePointMto[] servicePoints;

    public NearestServicePointsResponse() {
        servicePoints = new ServicePointMto[0];
    }

    public NearestServicePointsResponse(ServicePointMto[] servicePoints) {
        this.servicePoints = servicePoints;
    }

    public ServicePointMto[] getServicePoints() {
        return servicePoints;
    }

    public void setServicePoints(ServicePointMto[] servicePoints) {
        this.servicePoints = servicePoints;
    }

    @Override
    public String toString() {
        // Arrays.toString expands each point through ServicePointMto.toString, so the output grows
        // with every point.
        return "ServicePointsResponse{" +
                "servicePoints=" + Arrays.toString(servicePoints) +
                '}';
    }
}
