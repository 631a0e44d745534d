package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;

/**
 * Protocol 30409 model: dev, viaProtocolPoi, action, json after the base fields, in JSON and in a
 * Parcel.
 */
public class ModifyNaviViaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ModifyNaviViaModel> CREATOR = new Parcelable.Creator<ModifyNaviViaModel>() {
        @Override
        public ModifyNaviViaModel createFromParcel(Parcel in) {
            return new ModifyNaviViaModel(in);
        }

        @Override
        public ModifyNaviViaModel[] newArray(int size) {
            return new ModifyNaviViaModel[size];
        }
    };

    public int dev;
    public ProtocolPoi viaProtocolPoi;
    public int action;
    public String json;

    public ModifyNaviViaModel() {
        setProtocolID(30409);
    }

    public ModifyNaviViaModel(Parcel in) {
        super(in);
        this.dev = in.readInt();
        this.viaProtocolPoi = in.readParcelable(ProtocolPoi.class.getClassLoader());
        this.action = in.readInt();
        this.json = in.readString();
    }

    public int getDev() {
        return this.dev;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public ProtocolPoi getViaProtocolPoi() {
        return this.viaProtocolPoi;
    }

    public void setViaProtocolPoi(ProtocolPoi viaProtocolPoi) {
        this.viaProtocolPoi = viaProtocolPoi;
    }

    public int getAction() {
        return this.action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.dev);
        dest.writeParcelable(this.viaProtocolPoi, flags);
        dest.writeInt(this.action);
        dest.writeString(this.json);
    }
}
