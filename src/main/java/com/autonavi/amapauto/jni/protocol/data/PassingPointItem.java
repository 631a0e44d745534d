package com.autonavi.amapauto.jni.protocol.data;

/**
 * A point the route passes, on the link linkId.
 */
public class PassingPointItem {
    public long linkId;
    public NzpGeoPoint location;

    public long getLinkId() {
        return this.linkId;
    }

    public NzpGeoPoint getLocation() {
        return this.location;
    }
}
