/*
 * Holds one turn-by-turn point: a float heading and x, y, z coordinates. It is sent as a Parcel in
 * a fixed order and as JSON through the companion parser and serializer. toString labels each
 * value with its JSON key.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class TbtPointlist extends ProtocolBaseModel {

    public static final Parcelable.Creator<TbtPointlist> CREATOR = new Parcelable.Creator<TbtPointlist>() {
        @Override
        public TbtPointlist createFromParcel(Parcel paramAnonymousParcel) {
            return new TbtPointlist(paramAnonymousParcel);
        }

        @Override
        public TbtPointlist[] newArray(int paramAnonymousInt) {
            return new TbtPointlist[paramAnonymousInt];
        }
    };

    /**
     * heading is the only float, so the Parcel and JSON code each treat it differently from the
     * doubles.
     */
    public float heading = 0.0F;
    public double x = 0.0D;
    public double y = 0.0D;
    public double z = 0.0D;

    public TbtPointlist() {
    }

    /**
     * heading takes 4 bytes through readFloat, then x, y and z take 8 bytes each. The order and
     * the widths must match writeToParcel exactly.
     */
    public TbtPointlist(Parcel paramParcel) {
        super(paramParcel);
        this.heading = paramParcel.readFloat();
        this.x = paramParcel.readDouble();
        this.y = paramParcel.readDouble();
        this.z = paramParcel.readDouble();
    }

    public int describeContents() {
        return 0;
    }

    public float getHeading() {
        return this.heading;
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

    public void setHeading(float paramFloat) {
        this.heading = paramFloat;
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
     * A default instance prints "tbtPointHeading: 0.0\ntbtPointX: 0.0\n" and so on, with one key
     * per line.
     */
    public String toString() {
        return "tbtPointHeading: " + this.heading + "\ntbtPointX: " + this.x + "\ntbtPointY: " + this.y + "\ntbtPointZ: " + this.z + "\n";
    }

    /**
     * writeFloat pairs with readFloat in the parcel constructor. Writing heading as a double would
     * shift x, y and z.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeFloat(this.heading);
        paramParcel.writeDouble(this.x);
        paramParcel.writeDouble(this.y);
        paramParcel.writeDouble(this.z);
    }
}
