package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30405 model: strategy, json, newStrategy after the base fields, in JSON and in a
 * Parcel. Fields added in a later model version (up to 1) reach the Parcel only when the data
 * version is at least that version.
 */
public class NaviRoutePreferModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<NaviRoutePreferModel> CREATOR = new Parcelable.Creator<NaviRoutePreferModel>() {
        @Override
        public NaviRoutePreferModel createFromParcel(Parcel in) {
            return new NaviRoutePreferModel(in);
        }

        @Override
        public NaviRoutePreferModel[] newArray(int size) {
            return new NaviRoutePreferModel[size];
        }
    };

    public int strategy;
    public String json;
    public int newStrategy;

    public NaviRoutePreferModel() {
        setProtocolID(30405);
    }

    public NaviRoutePreferModel(Parcel in) {
        super(in);
        this.strategy = in.readInt();
        this.json = in.readString();
        if (getDataVersion() >= 1) {
            this.newStrategy = in.readInt();
        }
    }

    public int getStrategy() {
        return this.strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getNewStrategy() {
        return this.newStrategy;
    }

    public void setNewStrategy(int newStrategy) {
        this.newStrategy = newStrategy;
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
        dest.writeInt(this.strategy);
        dest.writeString(this.json);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.newStrategy);
        }
    }
}
