package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.HistoryPoiInfo;

import java.util.List;

/**
 * Model of protocol 80161, used by HistoryOutputDispatchAction and ProtocolDistributeManager.
 */
public class RspHistoryOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspHistoryOutputModel> CREATOR = new Parcelable.Creator<RspHistoryOutputModel>() {
        @Override
        public RspHistoryOutputModel createFromParcel(Parcel in) {
            return new RspHistoryOutputModel(in);
        }

        @Override
        public RspHistoryOutputModel[] newArray(int size) {
            return new RspHistoryOutputModel[size];
        }
    };

    public List<HistoryPoiInfo> historyPoiList;

    public RspHistoryOutputModel() {
        setProtocolID(80161);
    }

    public RspHistoryOutputModel(Parcel in) {
        super(in);
        this.historyPoiList = in.createTypedArrayList(HistoryPoiInfo.CREATOR);
    }

    public List<HistoryPoiInfo> getHistoryPoiList() {
        return this.historyPoiList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.historyPoiList);
    }
}
