package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80028, used by ExtScreenControlEvent and ProtocolDistributeManager.
 */
public class RspMultiScreenStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspMultiScreenStatusModel> CREATOR = new Parcelable.Creator<RspMultiScreenStatusModel>() {
        @Override
        public RspMultiScreenStatusModel createFromParcel(Parcel in) {
            return new RspMultiScreenStatusModel(in);
        }

        @Override
        public RspMultiScreenStatusModel[] newArray(int size) {
            return new RspMultiScreenStatusModel[size];
        }
    };

    public int externalEngineId;
    public int externalMiniMap;
    public int externalCrossControl;
    public int externalFullView;
    public int externalMapLevel;
    public int externalMapMode;
    public int externalMaplevelStatus;
    public int externalConfigMode;

    public RspMultiScreenStatusModel() {
        setProtocolID(80028);
    }

    public RspMultiScreenStatusModel(Parcel in) {
        super(in);
        this.externalEngineId = in.readInt();
        this.externalMiniMap = in.readInt();
        this.externalCrossControl = in.readInt();
        this.externalFullView = in.readInt();
        this.externalMapLevel = in.readInt();
        this.externalMapMode = in.readInt();
        this.externalMaplevelStatus = in.readInt();
        this.externalConfigMode = in.readInt();
    }

    public int getExternalEngineId() {
        return this.externalEngineId;
    }

    public int getExternalMiniMap() {
        return this.externalMiniMap;
    }

    public int getExternalCrossControl() {
        return this.externalCrossControl;
    }

    public int getExternalFullView() {
        return this.externalFullView;
    }

    public int getExternalMapLevel() {
        return this.externalMapLevel;
    }

    public int getExternalMapMode() {
        return this.externalMapMode;
    }

    public int getExternalMaplevelStatus() {
        return this.externalMaplevelStatus;
    }

    public int getExternalConfigMode() {
        return this.externalConfigMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.externalEngineId);
        dest.writeInt(this.externalMiniMap);
        dest.writeInt(this.externalCrossControl);
        dest.writeInt(this.externalFullView);
        dest.writeInt(this.externalMapLevel);
        dest.writeInt(this.externalMapMode);
        dest.writeInt(this.externalMaplevelStatus);
        dest.writeInt(this.externalConfigMode);
    }
}
