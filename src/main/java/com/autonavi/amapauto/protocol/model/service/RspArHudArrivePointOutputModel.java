package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80178, used by ArHudArrivePointOutputDisAction.
 */
public class RspArHudArrivePointOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArHudArrivePointOutputModel> CREATOR = new Parcelable.Creator<RspArHudArrivePointOutputModel>() {
        @Override
        public RspArHudArrivePointOutputModel createFromParcel(Parcel in) {
            return new RspArHudArrivePointOutputModel(in);
        }

        @Override
        public RspArHudArrivePointOutputModel[] newArray(int size) {
            return new RspArHudArrivePointOutputModel[size];
        }
    };

    public int viaPointType;
    public double viaPointX;
    public double viaPointY;
    public double viaPointZ;
    public double endPointX;
    public double endPointY;
    public double endPointZ;

    public RspArHudArrivePointOutputModel() {
        setProtocolID(80178);
    }

    public RspArHudArrivePointOutputModel(Parcel in) {
        super(in);
        this.viaPointType = in.readInt();
        this.viaPointX = in.readDouble();
        this.viaPointY = in.readDouble();
        this.viaPointZ = in.readDouble();
        this.endPointX = in.readDouble();
        this.endPointY = in.readDouble();
        this.endPointZ = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.viaPointType);
        dest.writeDouble(this.viaPointX);
        dest.writeDouble(this.viaPointY);
        dest.writeDouble(this.viaPointZ);
        dest.writeDouble(this.endPointX);
        dest.writeDouble(this.endPointY);
        dest.writeDouble(this.endPointZ);
    }
}
