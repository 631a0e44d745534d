package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30000 model: a map operation (actionType, operaType, operaValue) after the base fields;
 * tempValue is the model's version 1 block.
 */
public class MapOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<MapOperaModel> CREATOR = new Parcelable.Creator<MapOperaModel>() {
        @Override
        public MapOperaModel createFromParcel(Parcel in) {
            return new MapOperaModel(in);
        }

        @Override
        public MapOperaModel[] newArray(int size) {
            return new MapOperaModel[size];
        }
    };

    public int actionType;
    public int operaType;
    public int operaValue;
    public int tempValue;

    public MapOperaModel() {
        setProtocolID(30000);
    }

    public MapOperaModel(int actionType, int operaType, int operaValue) {
        setProtocolID(30000);
        this.actionType = actionType;
        this.operaType = operaType;
        this.operaValue = operaValue;
    }

    public MapOperaModel(Parcel in) {
        super(in);
        this.actionType = in.readInt();
        this.operaType = in.readInt();
        this.operaValue = in.readInt();
        if (getDataVersion() >= 1) {
            this.tempValue = in.readInt();
        }
    }

    public int getActionType() {
        return this.actionType;
    }

    public int getOperaType() {
        return this.operaType;
    }

    public int getOperaValue() {
        return this.operaValue;
    }

    public int getTempValue() {
        return this.tempValue;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.actionType);
        dest.writeInt(this.operaType);
        dest.writeInt(this.operaValue);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.tempValue);
        }
    }
}
