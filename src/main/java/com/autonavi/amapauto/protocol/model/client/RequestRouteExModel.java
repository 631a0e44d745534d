package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;

import java.util.List;

/**
 * Protocol 30402 model: actionType, strategy, dev, startProtocolPoi, endProtocolPoi,
 * midProtocolPois, newStrategy, json after the base fields, in JSON and in a Parcel. Fields added
 * in a later model version (up to 2) reach the Parcel only when the data version is at least that
 * version.
 */
public class RequestRouteExModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestRouteExModel> CREATOR = new Parcelable.Creator<RequestRouteExModel>() {
        @Override
        public RequestRouteExModel createFromParcel(Parcel in) {
            return new RequestRouteExModel(in);
        }

        @Override
        public RequestRouteExModel[] newArray(int size) {
            return new RequestRouteExModel[size];
        }
    };

    public int actionType;
    public int strategy;
    public int dev;
    public ProtocolPoi startProtocolPoi;
    public ProtocolPoi endProtocolPoi;
    public List<ProtocolPoi> midProtocolPois;
    public int newStrategy;
    public String json;

    public RequestRouteExModel() {
        setProtocolID(30402);
    }

    public RequestRouteExModel(Parcel in) {
        super(in);
        this.actionType = in.readInt();
        this.strategy = in.readInt();
        this.dev = in.readInt();
        this.startProtocolPoi = in.readParcelable(ProtocolPoi.class.getClassLoader());
        this.endProtocolPoi = in.readParcelable(ProtocolPoi.class.getClassLoader());
        this.midProtocolPois = in.createTypedArrayList(ProtocolPoi.CREATOR);
        if (getDataVersion() >= 1) {
            this.newStrategy = in.readInt();
        }
        if (getDataVersion() >= 2) {
            this.json = in.readString();
        }
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getStrategy() {
        return this.strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getDev() {
        return this.dev;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public ProtocolPoi getStartProtocolPoi() {
        return this.startProtocolPoi;
    }

    public void setStartProtocolPoi(ProtocolPoi startProtocolPoi) {
        this.startProtocolPoi = startProtocolPoi;
    }

    public ProtocolPoi getEndProtocolPoi() {
        return this.endProtocolPoi;
    }

    public void setEndProtocolPoi(ProtocolPoi endProtocolPoi) {
        this.endProtocolPoi = endProtocolPoi;
    }

    public List<ProtocolPoi> getMidProtocolPois() {
        return this.midProtocolPois;
    }

    public void setMidProtocolPois(List<ProtocolPoi> midProtocolPois) {
        this.midProtocolPois = midProtocolPois;
    }

    public int getNewStrategy() {
        return this.newStrategy;
    }

    public void setNewStrategy(int newStrategy) {
        this.newStrategy = newStrategy;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int getModelVersion() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.actionType);
        dest.writeInt(this.strategy);
        dest.writeInt(this.dev);
        dest.writeParcelable(this.startProtocolPoi, flags);
        dest.writeParcelable(this.endProtocolPoi, flags);
        dest.writeTypedList(this.midProtocolPois);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.newStrategy);
        }
        if (getDataVersion() >= 2) {
            dest.writeString(this.json);
        }
    }
}
