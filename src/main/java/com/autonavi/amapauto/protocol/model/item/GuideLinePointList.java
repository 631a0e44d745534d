/*
 * Stores one point as three doubles, X, Y and Z, on top of the base protocol model, and moves it
 * across processes as a Parcelable. The base class writes its fields before the three doubles, and
 * the Parcel constructor reads them back in the same order after super(in). The JSON parser and
 * serializer beside it use only the getters and setters.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class GuideLinePointList extends ProtocolBaseModel {
    /**
     * Used by Android to rebuild instances from a parcel, through the Parcel constructor.
     */
    public static final Creator<GuideLinePointList> CREATOR = new Creator<GuideLinePointList>() {
        public GuideLinePointList createFromParcel(Parcel in) {
            return new GuideLinePointList(in);
        }

        public GuideLinePointList[] newArray(int size) {
            return new GuideLinePointList[size];
        }
    };
    public double guideLinePointX;
    public double guideLinePointY;
    public double guideLinePointZ;

    public int describeContents() {
        return 0;
    }

    public double getGuideLinePointX() {
        return this.guideLinePointX;
    }

    public double getGuideLinePointY() {
        return this.guideLinePointY;
    }

    public double getGuideLinePointZ() {
        return this.guideLinePointZ;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("guideLinePointX: ").append(this.guideLinePointX).append("\n");
        stringBuilder.append("guideLinePointY: ").append(this.guideLinePointY).append("\n");
        stringBuilder.append("guideLinePointZ: ").append(this.guideLinePointZ).append("\n");
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The base data must precede the coordinates to match super(in) in the reading
        // constructor. Otherwise every coordinate would be read from the wrong offset.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.guideLinePointX);
        dest.writeDouble(this.guideLinePointY);
        dest.writeDouble(this.guideLinePointZ);
    }

    public void setGuideLinePointX(double guideLinePointX) {
        this.guideLinePointX = guideLinePointX;
    }

    public void setGuideLinePointY(double guideLinePointY) {
        this.guideLinePointY = guideLinePointY;
    }

    public void setGuideLinePointZ(double guideLinePointZ) {
        this.guideLinePointZ = guideLinePointZ;
    }

    /**
     * Zero is the starting value for all three axes, and the JSON parser uses it as the fallback
     * for absent keys.
     */
    public GuideLinePointList() {
        this.guideLinePointX = 0.0d;
        this.guideLinePointY = 0.0d;
        this.guideLinePointZ = 0.0d;
    }

    /**
     * The reads replace the zero values at once, so a parcelled point comes back with exactly the
     * doubles that were written.
     */
    public GuideLinePointList(Parcel in) {
        super(in);
        this.guideLinePointX = 0.0d;
        this.guideLinePointY = 0.0d;
        this.guideLinePointZ = 0.0d;
        this.guideLinePointX = in.readDouble();
        this.guideLinePointY = in.readDouble();
        this.guideLinePointZ = in.readDouble();
    }
}
