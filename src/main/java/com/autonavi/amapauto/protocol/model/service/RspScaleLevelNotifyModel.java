package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80100, used by ProtocolDistributeManager and ScaleLevelAction.
 */
public class RspScaleLevelNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspScaleLevelNotifyModel> CREATOR = new Parcelable.Creator<RspScaleLevelNotifyModel>() {
        @Override
        public RspScaleLevelNotifyModel createFromParcel(Parcel in) {
            return new RspScaleLevelNotifyModel(in);
        }

        @Override
        public RspScaleLevelNotifyModel[] newArray(int size) {
            return new RspScaleLevelNotifyModel[size];
        }
    };

    public int externalEngineId;
    public float externalMapLevel;

    public RspScaleLevelNotifyModel() {
        setProtocolID(80100);
    }

    public RspScaleLevelNotifyModel(int externalEngineId, float externalMapLevel) {
        this();
        this.externalEngineId = externalEngineId;
        this.externalMapLevel = externalMapLevel;
    }

    public RspScaleLevelNotifyModel(Parcel in) {
        super(in);
        this.externalEngineId = in.readInt();
        this.externalMapLevel = in.readFloat();
    }

    public int getExternalEngineId() {
        return this.externalEngineId;
    }

    public float getExternalMapLevel() {
        return this.externalMapLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.externalEngineId);
        dest.writeFloat(this.externalMapLevel);
    }
}
