package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80090 model: offsetX, offsetY after the base fields, in JSON and in a Parcel.
 */
public class ReqMoveMapModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqMoveMapModel> CREATOR = new Parcelable.Creator<ReqMoveMapModel>() {
        @Override
        public ReqMoveMapModel createFromParcel(Parcel in) {
            return new ReqMoveMapModel(in);
        }

        @Override
        public ReqMoveMapModel[] newArray(int size) {
            return new ReqMoveMapModel[size];
        }
    };

    public int offsetX;
    public int offsetY;

    public ReqMoveMapModel() {
        setProtocolID(80090);
    }

    public ReqMoveMapModel(Parcel in) {
        super(in);
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.offsetX);
        dest.writeInt(this.offsetY);
    }
}
