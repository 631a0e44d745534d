/*
 * Holds one point as three doubles, X, Y and Z, on top of the base protocol model fields, and
 * carries it between processes as a Parcelable. writeToParcel lets the base class write first and
 * then appends X, Y and Z. The Parcel constructor reads them back in the same order after
 * super(in), so the two sequences must always change together. The JSON parser and serializer in
 * this package reach the three values only through the getters and setters.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class ChangeLinelist extends ProtocolBaseModel {
    /**
     * Android unmarshals instances through this creator, which hands the parcel to the Parcel
     * constructor.
     */
    public static final Creator<ChangeLinelist> CREATOR = new Creator<ChangeLinelist>() {
        public ChangeLinelist createFromParcel(Parcel in) {
            return new ChangeLinelist(in);
        }

        public ChangeLinelist[] newArray(int size) {
            return new ChangeLinelist[size];
        }
    };
    public double changeLinePointX;
    public double changeLinePointY;
    public double changeLinePointZ;

    public int describeContents() {
        return 0;
    }

    public double getChangeLinePointX() {
        return this.changeLinePointX;
    }

    public double getChangeLinePointY() {
        return this.changeLinePointY;
    }

    public double getChangeLinePointZ() {
        return this.changeLinePointZ;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("changeLinePointX: ").append(this.changeLinePointX).append("\n");
        stringBuilder.append("changeLinePointY: ").append(this.changeLinePointY).append("\n");
        stringBuilder.append("changeLinePointZ: ").append(this.changeLinePointZ).append("\n");
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must go first, because the Parcel constructor calls super(in) before its
        // own reads. Moving this call would shift every double read back by the size of the base
        // data.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.changeLinePointX);
        dest.writeDouble(this.changeLinePointY);
        dest.writeDouble(this.changeLinePointZ);
    }

    public void setChangeLinePointX(double changeLinePointX) {
        this.changeLinePointX = changeLinePointX;
    }

    public void setChangeLinePointY(double changeLinePointY) {
        this.changeLinePointY = changeLinePointY;
    }

    public void setChangeLinePointZ(double changeLinePointZ) {
        this.changeLinePointZ = changeLinePointZ;
    }

    /**
     * Every coordinate starts at 0.0. The JSON parser then uses that as the fallback for any key
     * that is missing.
     */
    public ChangeLinelist() {
        this.changeLinePointX = 0.0d;
        this.changeLinePointY = 0.0d;
        this.changeLinePointZ = 0.0d;
    }

    /**
     * The zero assignments are overwritten straight away by the three reads, so the values read
     * from the parcel always win.
     */
    public ChangeLinelist(Parcel in) {
        super(in);
        this.changeLinePointX = 0.0d;
        this.changeLinePointY = 0.0d;
        this.changeLinePointZ = 0.0d;
        this.changeLinePointX = in.readDouble();
        this.changeLinePointY = in.readDouble();
        this.changeLinePointZ = in.readDouble();
    }
}
