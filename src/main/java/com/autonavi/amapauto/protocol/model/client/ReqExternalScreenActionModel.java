package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80110 model: externalEngineId, externalMapLevel, externalMapMode, externalMapPosition
 * after the base fields, in JSON and in a Parcel.
 */
public class ReqExternalScreenActionModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqExternalScreenActionModel> CREATOR = new Parcelable.Creator<ReqExternalScreenActionModel>() {
        @Override
        public ReqExternalScreenActionModel createFromParcel(Parcel in) {
            return new ReqExternalScreenActionModel(in);
        }

        @Override
        public ReqExternalScreenActionModel[] newArray(int size) {
            return new ReqExternalScreenActionModel[size];
        }
    };

    public int externalEngineId;
    public int externalMapLevel;
    public int externalMapMode;
    public int externalMapPosition;

    public ReqExternalScreenActionModel() {
        setProtocolID(80110);
    }

    public ReqExternalScreenActionModel(Parcel in) {
        super(in);
        this.externalEngineId = in.readInt();
        this.externalMapLevel = in.readInt();
        this.externalMapMode = in.readInt();
        this.externalMapPosition = in.readInt();
    }

    public int getExternalEngineId() {
        return this.externalEngineId;
    }

    public void setExternalEngineId(int externalEngineId) {
        this.externalEngineId = externalEngineId;
    }

    public int getExternalMapLevel() {
        return this.externalMapLevel;
    }

    public void setExternalMapLevel(int externalMapLevel) {
        this.externalMapLevel = externalMapLevel;
    }

    public int getExternalMapMode() {
        return this.externalMapMode;
    }

    public void setExternalMapMode(int externalMapMode) {
        this.externalMapMode = externalMapMode;
    }

    public int getExternalMapPosition() {
        return this.externalMapPosition;
    }

    public void setExternalMapPosition(int externalMapPosition) {
        this.externalMapPosition = externalMapPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.externalEngineId);
        dest.writeInt(this.externalMapLevel);
        dest.writeInt(this.externalMapMode);
        dest.writeInt(this.externalMapPosition);
    }
}
