package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80111 model: externalConfigMode, externalCrossControl, externalDayNightMode,
 * externalEngineId, externalFullView, externalMapLevel, externalMapMode, externalMiniMap after the
 * base fields, in JSON and in a Parcel.
 */
public class ReqSetExpansionScreenMapParmModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSetExpansionScreenMapParmModel> CREATOR = new Parcelable.Creator<ReqSetExpansionScreenMapParmModel>() {
        @Override
        public ReqSetExpansionScreenMapParmModel createFromParcel(Parcel in) {
            return new ReqSetExpansionScreenMapParmModel(in);
        }

        @Override
        public ReqSetExpansionScreenMapParmModel[] newArray(int size) {
            return new ReqSetExpansionScreenMapParmModel[size];
        }
    };

    public int externalConfigMode;
    public int externalCrossControl;
    public int externalDayNightMode;
    public int externalEngineId;
    public int externalFullView;
    public int externalMapLevel;
    public int externalMapMode;
    public int externalMiniMap;

    public ReqSetExpansionScreenMapParmModel() {
        setProtocolID(80111);
    }

    public ReqSetExpansionScreenMapParmModel(Parcel in) {
        super(in);
        this.externalConfigMode = in.readInt();
        this.externalCrossControl = in.readInt();
        this.externalDayNightMode = in.readInt();
        this.externalEngineId = in.readInt();
        this.externalFullView = in.readInt();
        this.externalMapLevel = in.readInt();
        this.externalMapMode = in.readInt();
        this.externalMiniMap = in.readInt();
    }

    public int getExternalConfigMode() {
        return this.externalConfigMode;
    }

    public void setExternalConfigMode(int externalConfigMode) {
        this.externalConfigMode = externalConfigMode;
    }

    public int getExternalCrossControl() {
        return this.externalCrossControl;
    }

    public void setExternalCrossControl(int externalCrossControl) {
        this.externalCrossControl = externalCrossControl;
    }

    public int getExternalDayNightMode() {
        return this.externalDayNightMode;
    }

    public void setExternalDayNightMode(int externalDayNightMode) {
        this.externalDayNightMode = externalDayNightMode;
    }

    public int getExternalEngineId() {
        return this.externalEngineId;
    }

    public void setExternalEngineId(int externalEngineId) {
        this.externalEngineId = externalEngineId;
    }

    public int getExternalFullView() {
        return this.externalFullView;
    }

    public void setExternalFullView(int externalFullView) {
        this.externalFullView = externalFullView;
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

    public int getExternalMiniMap() {
        return this.externalMiniMap;
    }

    public void setExternalMiniMap(int externalMiniMap) {
        this.externalMiniMap = externalMiniMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.externalConfigMode);
        dest.writeInt(this.externalCrossControl);
        dest.writeInt(this.externalDayNightMode);
        dest.writeInt(this.externalEngineId);
        dest.writeInt(this.externalFullView);
        dest.writeInt(this.externalMapLevel);
        dest.writeInt(this.externalMapMode);
        dest.writeInt(this.externalMiniMap);
    }
}
