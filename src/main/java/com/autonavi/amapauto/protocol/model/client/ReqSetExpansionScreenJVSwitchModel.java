package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80101 model: externalCrossControl, externalEngineId after the base fields, in JSON and
 * in a Parcel.
 */
public class ReqSetExpansionScreenJVSwitchModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSetExpansionScreenJVSwitchModel> CREATOR = new Parcelable.Creator<ReqSetExpansionScreenJVSwitchModel>() {
        @Override
        public ReqSetExpansionScreenJVSwitchModel createFromParcel(Parcel in) {
            return new ReqSetExpansionScreenJVSwitchModel(in);
        }

        @Override
        public ReqSetExpansionScreenJVSwitchModel[] newArray(int size) {
            return new ReqSetExpansionScreenJVSwitchModel[size];
        }
    };

    public int externalCrossControl;
    public int externalEngineId;

    public ReqSetExpansionScreenJVSwitchModel() {
        setProtocolID(80101);
    }

    public ReqSetExpansionScreenJVSwitchModel(Parcel in) {
        super(in);
        this.externalCrossControl = in.readInt();
        this.externalEngineId = in.readInt();
    }

    public int getExternalCrossControl() {
        return this.externalCrossControl;
    }

    public void setExternalCrossControl(int externalCrossControl) {
        this.externalCrossControl = externalCrossControl;
    }

    public int getExternalEngineId() {
        return this.externalEngineId;
    }

    public void setExternalEngineId(int externalEngineId) {
        this.externalEngineId = externalEngineId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.externalCrossControl);
        dest.writeInt(this.externalEngineId);
    }
}
