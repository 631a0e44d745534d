package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80074 model: hudIsOpen after the base fields, in JSON and in a Parcel.
 */
public class ReqHUDnavigationModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqHUDnavigationModel> CREATOR = new Parcelable.Creator<ReqHUDnavigationModel>() {
        @Override
        public ReqHUDnavigationModel createFromParcel(Parcel in) {
            return new ReqHUDnavigationModel(in);
        }

        @Override
        public ReqHUDnavigationModel[] newArray(int size) {
            return new ReqHUDnavigationModel[size];
        }
    };

    public int hudIsOpen;

    public ReqHUDnavigationModel() {
        setProtocolID(80074);
    }

    public ReqHUDnavigationModel(int hudIsOpen) {
        setProtocolID(80074);
        this.hudIsOpen = hudIsOpen;
    }

    public ReqHUDnavigationModel(Parcel in) {
        super(in);
        this.hudIsOpen = in.readInt();
    }

    public int getHudIsOpen() {
        return this.hudIsOpen;
    }

    public void setHudIsOpen(int hudIsOpen) {
        this.hudIsOpen = hudIsOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hudIsOpen);
    }
}
