package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80069 model: reportEventType, reportOperateType, reportType, reportViewOperate after
 * the base fields, in JSON and in a Parcel.
 */
public class ReqTrafficEventsReportModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqTrafficEventsReportModel> CREATOR = new Parcelable.Creator<ReqTrafficEventsReportModel>() {
        @Override
        public ReqTrafficEventsReportModel createFromParcel(Parcel in) {
            return new ReqTrafficEventsReportModel(in);
        }

        @Override
        public ReqTrafficEventsReportModel[] newArray(int size) {
            return new ReqTrafficEventsReportModel[size];
        }
    };

    public int reportEventType;
    public int reportOperateType;
    public int reportType;
    public int reportViewOperate;

    public ReqTrafficEventsReportModel() {
        setProtocolID(80069);
    }

    public ReqTrafficEventsReportModel(Parcel in) {
        super(in);
        this.reportEventType = in.readInt();
        this.reportOperateType = in.readInt();
        this.reportType = in.readInt();
        this.reportViewOperate = in.readInt();
    }

    public int getReportEventType() {
        return this.reportEventType;
    }

    public void setReportEventType(int reportEventType) {
        this.reportEventType = reportEventType;
    }

    public int getReportOperateType() {
        return this.reportOperateType;
    }

    public void setReportOperateType(int reportOperateType) {
        this.reportOperateType = reportOperateType;
    }

    public int getReportType() {
        return this.reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportViewOperate() {
        return this.reportViewOperate;
    }

    public void setReportViewOperate(int reportViewOperate) {
        this.reportViewOperate = reportViewOperate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.reportEventType);
        dest.writeInt(this.reportOperateType);
        dest.writeInt(this.reportType);
        dest.writeInt(this.reportViewOperate);
    }
}
