package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;

import java.util.List;

/**
 * Protocol model, used by GetRouteContinueInfoAction.
 */
public class RspGetRouteContinueInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetRouteContinueInfoModel> CREATOR = new Parcelable.Creator<RspGetRouteContinueInfoModel>() {
        @Override
        public RspGetRouteContinueInfoModel createFromParcel(Parcel in) {
            return new RspGetRouteContinueInfoModel(in);
        }

        @Override
        public RspGetRouteContinueInfoModel[] newArray(int size) {
            return new RspGetRouteContinueInfoModel[size];
        }
    };

    public ProtocolPoi endPoi;
    public ProtocolPoi startPoi;
    public List<ProtocolPoi> viaPois;

    public RspGetRouteContinueInfoModel() {
    }

    public RspGetRouteContinueInfoModel(Parcel in) {
        super(in);
        this.endPoi = in.readParcelable(ProtocolPoi.class.getClassLoader());
        this.startPoi = in.readParcelable(ProtocolPoi.class.getClassLoader());
        this.viaPois = in.createTypedArrayList(ProtocolPoi.CREATOR);
    }

    public ProtocolPoi getEndPoi() {
        return this.endPoi;
    }

    public ProtocolPoi getStartPoi() {
        return this.startPoi;
    }

    public List<ProtocolPoi> getViaPois() {
        return this.viaPois;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.endPoi, flags);
        dest.writeParcelable(this.startPoi, flags);
        dest.writeTypedList(this.viaPois);
    }
}
