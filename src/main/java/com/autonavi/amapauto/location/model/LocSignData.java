/*
 * Groups one sample of vehicle or positioning signals, with an int dataType tag and one field for
 * each kind of sensor or fix data.
 */
package com.autonavi.amapauto.location.model;

import unnamed.DriveSignal;
import unnamed.W4MTrackerData;

public class LocSignData {
    public int dataType;
    public DriveSignal driveSig;
    public LocPulse pulse;
    public LocGyro gyro;
    public LocAcce3d acce3D;
    public LocGnss gnss;
    public LocGpgsv gpgsv;
    public LocW4M locW4M;
    public W4MTrackerData locW4MTR;
    public LocDrPos drPos;
}
