package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30406 model: json, actionType, operaType after the base fields, in JSON and in a
 * Parcel.
 */
public class NaviOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<NaviOperaModel> CREATOR = new Parcelable.Creator<NaviOperaModel>() {
        @Override
        public NaviOperaModel createFromParcel(Parcel in) {
            return new NaviOperaModel(in);
        }

        @Override
        public NaviOperaModel[] newArray(int size) {
            return new NaviOperaModel[size];
        }
    };

    public String json;
    public int actionType;
    public int operaType;

    public NaviOperaModel() {
        setProtocolID(30406);
    }

    public NaviOperaModel(int actionType, int operaType) {
        setProtocolID(30406);
        this.actionType = actionType;
        this.operaType = operaType;
    }

    public NaviOperaModel(Parcel in) {
        super(in);
        this.json = in.readString();
        this.actionType = in.readInt();
        this.operaType = in.readInt();
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getOperaType() {
        return this.operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.json);
        dest.writeInt(this.actionType);
        dest.writeInt(this.operaType);
    }
}
