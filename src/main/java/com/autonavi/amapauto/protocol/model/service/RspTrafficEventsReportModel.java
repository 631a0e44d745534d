package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80069, used by ProtocolDistributeManager and TrafficReportAction.
 */
public class RspTrafficEventsReportModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspTrafficEventsReportModel> CREATOR = new Parcelable.Creator<RspTrafficEventsReportModel>() {
        @Override
        public RspTrafficEventsReportModel createFromParcel(Parcel in) {
            return new RspTrafficEventsReportModel(in);
        }

        @Override
        public RspTrafficEventsReportModel[] newArray(int size) {
            return new RspTrafficEventsReportModel[size];
        }
    };

    public boolean isManualTrafficReportGuide;
    public boolean isReportViewClose;
    public boolean isReportViewShow;
    public int reportResultCode;

    public RspTrafficEventsReportModel() {
        setProtocolID(80069);
    }

    public RspTrafficEventsReportModel(Parcel in) {
        super(in);
        this.isManualTrafficReportGuide = in.readByte() != 0;
        this.isReportViewClose = in.readByte() != 0;
        this.isReportViewShow = in.readByte() != 0;
        this.reportResultCode = in.readInt();
    }

    public boolean getIsManualTrafficReportGuide() {
        return this.isManualTrafficReportGuide;
    }

    public boolean getIsReportViewClose() {
        return this.isReportViewClose;
    }

    public boolean getIsReportViewShow() {
        return this.isReportViewShow;
    }

    public int getReportResultCode() {
        return this.reportResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.isManualTrafficReportGuide ? 1 : 0));
        dest.writeByte((byte) (this.isReportViewClose ? 1 : 0));
        dest.writeByte((byte) (this.isReportViewShow ? 1 : 0));
        dest.writeInt(this.reportResultCode);
    }
}
