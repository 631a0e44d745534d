package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80048 model: directionX, directionY, duration, minOffset after the base fields, in JSON
 * and in a Parcel.
 */
public class ReqMapMoveofEightDirectionModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqMapMoveofEightDirectionModel> CREATOR = new Parcelable.Creator<ReqMapMoveofEightDirectionModel>() {
        @Override
        public ReqMapMoveofEightDirectionModel createFromParcel(Parcel in) {
            return new ReqMapMoveofEightDirectionModel(in);
        }

        @Override
        public ReqMapMoveofEightDirectionModel[] newArray(int size) {
            return new ReqMapMoveofEightDirectionModel[size];
        }
    };

    public int directionX;
    public int directionY;
    public int duration;
    public int minOffset;

    public ReqMapMoveofEightDirectionModel() {
        setProtocolID(80048);
    }

    public ReqMapMoveofEightDirectionModel(Parcel in) {
        super(in);
        this.directionX = in.readInt();
        this.directionY = in.readInt();
        this.duration = in.readInt();
        this.minOffset = in.readInt();
    }

    public int getDirectionX() {
        return this.directionX;
    }

    public void setDirectionX(int directionX) {
        this.directionX = directionX;
    }

    public int getDirectionY() {
        return this.directionY;
    }

    public void setDirectionY(int directionY) {
        this.directionY = directionY;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMinOffset() {
        return this.minOffset;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.directionX);
        dest.writeInt(this.directionY);
        dest.writeInt(this.duration);
        dest.writeInt(this.minOffset);
    }
}
