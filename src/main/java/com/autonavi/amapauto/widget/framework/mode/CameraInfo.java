package com.autonavi.amapauto.widget.framework.mode;

/**
 * The camera that cruise shows on the widget: where it is, its type, its distance and its speed
 * limit.
 */
public class CameraInfo {
    public double longitude;
    public double latitude;
    public int cameraType;
    public int distance;
    public int cameraSpeed;

    public CameraInfo(double longitude, double latitude, int cameraType, int distance, int cameraSpeed) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.cameraType = cameraType;
        this.distance = distance;
        this.cameraSpeed = cameraSpeed;
    }

    @Override
    public String toString() {
        return "CameraInfo{cameraType=" + cameraType + ", distance=" + distance + ", cameraSpeed=" + cameraSpeed
                + ", longitude=" + longitude + ", latitude=" + latitude + "}";
    }
}
