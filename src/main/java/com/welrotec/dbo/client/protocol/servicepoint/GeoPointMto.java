/*
 * Common contract for anything placed on a map, exposing only its location.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public interface GeoPointMto {
    LocationMto getLocation();
}
