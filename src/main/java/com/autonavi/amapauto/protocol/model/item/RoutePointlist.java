/*
 * Holds one route point: an area code, a confidence value and x, y, z coordinates. It is sent as a
 * Parcel in a fixed order with no version gating, and as JSON through the companion parser and
 * serializer. toString labels each value with its JSON key.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class RoutePointlist extends ProtocolBaseModel {

    public static final Parcelable.Creator<RoutePointlist> CREATOR = new Parcelable.Creator<RoutePointlist>() {
        @Override
        public RoutePointlist createFromParcel(Parcel paramAnonymousParcel) {
            return new RoutePointlist(paramAnonymousParcel);
        }

        @Override
        public RoutePointlist[] newArray(int paramAnonymousInt) {
            return new RoutePointlist[paramAnonymousInt];
        }
    };
    /**
     * area and confidence start at 0, and the coordinates take the implicit double default of 0.0.
     * These are the fallbacks the JSON parser keeps for missing keys.
     */
    public int area = 0;
    public int confidence = 0;
    public double x;
    public double y;
    public double z;

    public RoutePointlist() {
    }

    /**
     * The order is superclass fields, then area, confidence, x, y, z. It must match writeToParcel
     * exactly, since the two ints and three doubles carry no tags.
     */
    public RoutePointlist(Parcel paramParcel) {
        super(paramParcel);
        this.area = paramParcel.readInt();
        this.confidence = paramParcel.readInt();
        this.x = paramParcel.readDouble();
        this.y = paramParcel.readDouble();
        this.z = paramParcel.readDouble();
    }

    public int describeContents() {
        return 0;
    }

    public int getArea() {
        return this.area;
    }

    public int getConfidence() {
        return this.confidence;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public void setArea(int paramInt) {
        this.area = paramInt;
    }

    public void setConfidence(int paramInt) {
        this.confidence = paramInt;
    }

    public void setX(double paramDouble) {
        this.x = paramDouble;
    }

    public void setY(double paramDouble) {
        this.y = paramDouble;
    }

    public void setZ(double paramDouble) {
        this.z = paramDouble;
    }

    /**
     * Labels match the JSON keys, for example "routePointConfi" for confidence. A default instance
     * prints "routePointArea: 0\nroutePointConfi: 0\nroutePointX: 0.0\n" and so on.
     */
    public String toString() {
        return "routePointArea: " + this.area + "\nroutePointConfi: " + this.confidence + "\nroutePointX: " + this.x + "\nroutePointY: " + this.y + "\nroutePointZ: " + this.z + "\n";
    }

    /**
     * Writes in the order the parcel constructor reads.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeInt(this.area);
        paramParcel.writeInt(this.confidence);
        paramParcel.writeDouble(this.x);
        paramParcel.writeDouble(this.y);
        paramParcel.writeDouble(this.z);
    }
}
