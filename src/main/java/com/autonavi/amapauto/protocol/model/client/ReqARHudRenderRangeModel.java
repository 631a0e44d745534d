package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80185 model: lbX, lbY, lbZ, ltX, ltY, ltZ, rbX, rbY, rbZ, rtX, rtY, rtZ after the base
 * fields, in JSON and in a Parcel.
 */
public class ReqARHudRenderRangeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqARHudRenderRangeModel> CREATOR = new Parcelable.Creator<ReqARHudRenderRangeModel>() {
        @Override
        public ReqARHudRenderRangeModel createFromParcel(Parcel in) {
            return new ReqARHudRenderRangeModel(in);
        }

        @Override
        public ReqARHudRenderRangeModel[] newArray(int size) {
            return new ReqARHudRenderRangeModel[size];
        }
    };

    public double lbX;
    public double lbY;
    public double lbZ;
    public double ltX;
    public double ltY;
    public double ltZ;
    public double rbX;
    public double rbY;
    public double rbZ;
    public double rtX;
    public double rtY;
    public double rtZ;

    public ReqARHudRenderRangeModel() {
        setProtocolID(80185);
    }

    public ReqARHudRenderRangeModel(Parcel in) {
        super(in);
        this.lbX = in.readDouble();
        this.lbY = in.readDouble();
        this.lbZ = in.readDouble();
        this.ltX = in.readDouble();
        this.ltY = in.readDouble();
        this.ltZ = in.readDouble();
        this.rbX = in.readDouble();
        this.rbY = in.readDouble();
        this.rbZ = in.readDouble();
        this.rtX = in.readDouble();
        this.rtY = in.readDouble();
        this.rtZ = in.readDouble();
    }

    public double getLbX() {
        return this.lbX;
    }

    public void setLbX(double lbX) {
        this.lbX = lbX;
    }

    public double getLbY() {
        return this.lbY;
    }

    public void setLbY(double lbY) {
        this.lbY = lbY;
    }

    public double getLbZ() {
        return this.lbZ;
    }

    public void setLbZ(double lbZ) {
        this.lbZ = lbZ;
    }

    public double getLtX() {
        return this.ltX;
    }

    public void setLtX(double ltX) {
        this.ltX = ltX;
    }

    public double getLtY() {
        return this.ltY;
    }

    public void setLtY(double ltY) {
        this.ltY = ltY;
    }

    public double getLtZ() {
        return this.ltZ;
    }

    public void setLtZ(double ltZ) {
        this.ltZ = ltZ;
    }

    public double getRbX() {
        return this.rbX;
    }

    public void setRbX(double rbX) {
        this.rbX = rbX;
    }

    public double getRbY() {
        return this.rbY;
    }

    public void setRbY(double rbY) {
        this.rbY = rbY;
    }

    public double getRbZ() {
        return this.rbZ;
    }

    public void setRbZ(double rbZ) {
        this.rbZ = rbZ;
    }

    public double getRtX() {
        return this.rtX;
    }

    public void setRtX(double rtX) {
        this.rtX = rtX;
    }

    public double getRtY() {
        return this.rtY;
    }

    public void setRtY(double rtY) {
        this.rtY = rtY;
    }

    public double getRtZ() {
        return this.rtZ;
    }

    public void setRtZ(double rtZ) {
        this.rtZ = rtZ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.lbX);
        dest.writeDouble(this.lbY);
        dest.writeDouble(this.lbZ);
        dest.writeDouble(this.ltX);
        dest.writeDouble(this.ltY);
        dest.writeDouble(this.ltZ);
        dest.writeDouble(this.rbX);
        dest.writeDouble(this.rbY);
        dest.writeDouble(this.rbZ);
        dest.writeDouble(this.rtX);
        dest.writeDouble(this.rtY);
        dest.writeDouble(this.rtZ);
    }
}
