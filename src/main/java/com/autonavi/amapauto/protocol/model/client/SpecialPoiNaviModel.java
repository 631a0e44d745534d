package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;

import java.util.List;

/**
 * Protocol 30400 model: destType, directNavi, strategy, dev, midProtocolPois, newStrategy, count
 * after the base fields, in JSON and in a Parcel. Fields added in a later model version (up to 3)
 * reach the Parcel only when the data version is at least that version.
 */
public class SpecialPoiNaviModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SpecialPoiNaviModel> CREATOR = new Parcelable.Creator<SpecialPoiNaviModel>() {
        @Override
        public SpecialPoiNaviModel createFromParcel(Parcel in) {
            return new SpecialPoiNaviModel(in);
        }

        @Override
        public SpecialPoiNaviModel[] newArray(int size) {
            return new SpecialPoiNaviModel[size];
        }
    };

    public int destType;
    public int directNavi;
    public int strategy;
    public int dev;
    public List<ProtocolPoi> midProtocolPois;
    public int newStrategy;
    public int count;

    public SpecialPoiNaviModel() {
        setProtocolID(30400);
    }

    public SpecialPoiNaviModel(int destType, int directNavi) {
        setProtocolID(30400);
        this.destType = destType;
        this.directNavi = directNavi;
    }

    public SpecialPoiNaviModel(Parcel in) {
        super(in);
        this.destType = in.readInt();
        this.directNavi = in.readInt();
        this.strategy = in.readInt();
        this.dev = in.readInt();
        if (getDataVersion() >= 1) {
            this.midProtocolPois = in.createTypedArrayList(ProtocolPoi.CREATOR);
        }
        if (getDataVersion() >= 2) {
            this.newStrategy = in.readInt();
        }
        if (getDataVersion() >= 3) {
            this.count = in.readInt();
        }
    }

    public int getDestType() {
        return this.destType;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public int getDirectNavi() {
        return this.directNavi;
    }

    public void setDirectNavi(int directNavi) {
        this.directNavi = directNavi;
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

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getModelVersion() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.destType);
        dest.writeInt(this.directNavi);
        dest.writeInt(this.strategy);
        dest.writeInt(this.dev);
        if (getDataVersion() >= 1) {
            dest.writeTypedList(this.midProtocolPois);
        }
        if (getDataVersion() >= 2) {
            dest.writeInt(this.newStrategy);
        }
        if (getDataVersion() >= 3) {
            dest.writeInt(this.count);
        }
    }
}
