package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80102 model: externalCrossControl, externalCrossType, externalEngineId after the base
 * fields, in JSON and in a Parcel.
 */
public class ReqSetExpansionScreenTypeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSetExpansionScreenTypeModel> CREATOR = new Parcelable.Creator<ReqSetExpansionScreenTypeModel>() {
        @Override
        public ReqSetExpansionScreenTypeModel createFromParcel(Parcel in) {
            return new ReqSetExpansionScreenTypeModel(in);
        }

        @Override
        public ReqSetExpansionScreenTypeModel[] newArray(int size) {
            return new ReqSetExpansionScreenTypeModel[size];
        }
    };

    public boolean externalCrossControl;
    public int externalCrossType;
    public int externalEngineId;

    public ReqSetExpansionScreenTypeModel() {
        setProtocolID(80102);
    }

    public ReqSetExpansionScreenTypeModel(Parcel in) {
        super(in);
        this.externalCrossControl = in.readByte() != 0;
        this.externalCrossType = in.readInt();
        this.externalEngineId = in.readInt();
    }

    public boolean getExternalCrossControl() {
        return this.externalCrossControl;
    }

    public void setExternalCrossControl(boolean externalCrossControl) {
        this.externalCrossControl = externalCrossControl;
    }

    public int getExternalCrossType() {
        return this.externalCrossType;
    }

    public void setExternalCrossType(int externalCrossType) {
        this.externalCrossType = externalCrossType;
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
        dest.writeByte((byte) (this.externalCrossControl ? 1 : 0));
        dest.writeInt(this.externalCrossType);
        dest.writeInt(this.externalEngineId);
    }
}
