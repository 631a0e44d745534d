package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80023 model: screenTurning, operateType, poiIndex, pageTurning after the base fields,
 * in JSON and in a Parcel.
 */
public class ReqSearchResultOperateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSearchResultOperateModel> CREATOR = new Parcelable.Creator<ReqSearchResultOperateModel>() {
        @Override
        public ReqSearchResultOperateModel createFromParcel(Parcel in) {
            return new ReqSearchResultOperateModel(in);
        }

        @Override
        public ReqSearchResultOperateModel[] newArray(int size) {
            return new ReqSearchResultOperateModel[size];
        }
    };

    public int screenTurning;
    public int operateType;
    public int poiIndex;
    public int pageTurning;

    public ReqSearchResultOperateModel() {
        setProtocolID(80023);
    }

    public ReqSearchResultOperateModel(int screenTurning, int operateType, int poiIndex, int pageTurning) {
        setProtocolID(80023);
        this.screenTurning = screenTurning;
        this.operateType = operateType;
        this.poiIndex = poiIndex;
        this.pageTurning = pageTurning;
    }

    public ReqSearchResultOperateModel(Parcel in) {
        super(in);
        this.screenTurning = in.readInt();
        this.operateType = in.readInt();
        this.poiIndex = in.readInt();
        this.pageTurning = in.readInt();
    }

    public int getScreenTurning() {
        return this.screenTurning;
    }

    public void setScreenTurning(int screenTurning) {
        this.screenTurning = screenTurning;
    }

    public int getOperateType() {
        return this.operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getPoiIndex() {
        return this.poiIndex;
    }

    public void setPoiIndex(int poiIndex) {
        this.poiIndex = poiIndex;
    }

    public int getPageTurning() {
        return this.pageTurning;
    }

    public void setPageTurning(int pageTurning) {
        this.pageTurning = pageTurning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.screenTurning);
        dest.writeInt(this.operateType);
        dest.writeInt(this.poiIndex);
        dest.writeInt(this.pageTurning);
    }
}
