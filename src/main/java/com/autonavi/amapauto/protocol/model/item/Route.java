/*
 * Describes one route option as cost, distance, label, a long num, time, a traffic-light count and
 * a type. It is sent as a Parcel in a fixed order with no version gating, and as JSON through
 * Route_JsonLubeParser and Route_JsonLubeSerializer. toString prints each field on its own line
 * under its JSON key.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class Route extends ProtocolBaseModel {

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel paramAnonymousParcel) {
            return new Route(paramAnonymousParcel);
        }

        @Override
        public Route[] newArray(int paramAnonymousInt) {
            return new Route[paramAnonymousInt];
        }
    };
    /**
     * Every numeric field starts at 0 and label starts as null. These are the values the JSON
     * parser falls back to when a key is missing.
     */
    public int cost = 0;
    public int distance = 0;
    public String label;
    public long num = 0L;
    public int time = 0;
    public int trafficLight = 0;
    public int type = 0;

    public Route() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes: superclass fields, then cost,
     * distance, label, num, time, trafficLight, type. num is a long of 8 bytes. Reading it with
     * readInt would shift every later field.
     */
    public Route(Parcel paramParcel) {
        super(paramParcel);
        this.cost = paramParcel.readInt();
        this.distance = paramParcel.readInt();
        this.label = paramParcel.readString();
        this.num = paramParcel.readLong();
        this.time = paramParcel.readInt();
        this.trafficLight = paramParcel.readInt();
        this.type = paramParcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getCost() {
        return this.cost;
    }

    public int getDistance() {
        return this.distance;
    }

    public String getLabel() {
        return this.label;
    }

    public long getNum() {
        return this.num;
    }

    public int getTime() {
        return this.time;
    }

    public int getTrafficLight() {
        return this.trafficLight;
    }

    public int getType() {
        return this.type;
    }

    public void setCost(int paramInt) {
        this.cost = paramInt;
    }

    public void setDistance(int paramInt) {
        this.distance = paramInt;
    }

    public void setLabel(String paramString) {
        this.label = paramString;
    }

    public void setNum(long paramLong) {
        this.num = paramLong;
    }

    public void setTime(int paramInt) {
        this.time = paramInt;
    }

    public void setTrafficLight(int paramInt) {
        this.trafficLight = paramInt;
    }

    public void setType(int paramInt) {
        this.type = paramInt;
    }

    /**
     * Prints one "key: value" line per field, with a trailing newline, using the JSON key names. A
     * null label prints as "null" through string concatenation. A default Route therefore starts
     * "cost: 0\ndistance: 0\nlabel: null\n".
     */
    public String toString() {
        return "cost: " + this.cost + "\ndistance: " + this.distance + "\nlabel: " + this.label + "\nnum: " + this.num + "\ntime: " + this.time + "\ntrafficLight: " + this.trafficLight + "\ntype: " + this.type + "\n";
    }

    /**
     * Must stay in step with the parcel constructor. Adding a field means inserting it at the same
     * position on both sides.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeInt(this.cost);
        paramParcel.writeInt(this.distance);
        paramParcel.writeString(this.label);
        paramParcel.writeLong(this.num);
        paramParcel.writeInt(this.time);
        paramParcel.writeInt(this.trafficLight);
        paramParcel.writeInt(this.type);
    }
}
