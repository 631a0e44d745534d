package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80184 model: eyeX, eyeY, eyeZ, fovH, fovW, heading, pitch, pixelH, pixelW, roll, vid
 * after the base fields, in JSON and in a Parcel.
 */
public class ReqARHudVirtualImageParamModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqARHudVirtualImageParamModel> CREATOR = new Parcelable.Creator<ReqARHudVirtualImageParamModel>() {
        @Override
        public ReqARHudVirtualImageParamModel createFromParcel(Parcel in) {
            return new ReqARHudVirtualImageParamModel(in);
        }

        @Override
        public ReqARHudVirtualImageParamModel[] newArray(int size) {
            return new ReqARHudVirtualImageParamModel[size];
        }
    };

    public double eyeX;
    public double eyeY;
    public double eyeZ;
    public double fovH;
    public double fovW;
    public double heading;
    public double pitch;
    public int pixelH;
    public int pixelW;
    public double roll;
    public int vid;

    public ReqARHudVirtualImageParamModel() {
        setProtocolID(80184);
    }

    public ReqARHudVirtualImageParamModel(Parcel in) {
        super(in);
        this.eyeX = in.readDouble();
        this.eyeY = in.readDouble();
        this.eyeZ = in.readDouble();
        this.fovH = in.readDouble();
        this.fovW = in.readDouble();
        this.heading = in.readDouble();
        this.pitch = in.readDouble();
        this.pixelH = in.readInt();
        this.pixelW = in.readInt();
        this.roll = in.readDouble();
        this.vid = in.readInt();
    }

    public double getEyeX() {
        return this.eyeX;
    }

    public void setEyeX(double eyeX) {
        this.eyeX = eyeX;
    }

    public double getEyeY() {
        return this.eyeY;
    }

    public void setEyeY(double eyeY) {
        this.eyeY = eyeY;
    }

    public double getEyeZ() {
        return this.eyeZ;
    }

    public void setEyeZ(double eyeZ) {
        this.eyeZ = eyeZ;
    }

    public double getFovH() {
        return this.fovH;
    }

    public void setFovH(double fovH) {
        this.fovH = fovH;
    }

    public double getFovW() {
        return this.fovW;
    }

    public void setFovW(double fovW) {
        this.fovW = fovW;
    }

    public double getHeading() {
        return this.heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public double getPitch() {
        return this.pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public int getPixelH() {
        return this.pixelH;
    }

    public void setPixelH(int pixelH) {
        this.pixelH = pixelH;
    }

    public int getPixelW() {
        return this.pixelW;
    }

    public void setPixelW(int pixelW) {
        this.pixelW = pixelW;
    }

    public double getRoll() {
        return this.roll;
    }

    public void setRoll(double roll) {
        this.roll = roll;
    }

    public int getVid() {
        return this.vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.eyeX);
        dest.writeDouble(this.eyeY);
        dest.writeDouble(this.eyeZ);
        dest.writeDouble(this.fovH);
        dest.writeDouble(this.fovW);
        dest.writeDouble(this.heading);
        dest.writeDouble(this.pitch);
        dest.writeInt(this.pixelH);
        dest.writeInt(this.pixelW);
        dest.writeDouble(this.roll);
        dest.writeInt(this.vid);
    }
}
