package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ChangeLinelist;

import java.util.List;

/**
 * Model of protocol 80180, written to JSON by its serializer.
 */
public class RspArHudChangeLineOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArHudChangeLineOutputModel> CREATOR = new Parcelable.Creator<RspArHudChangeLineOutputModel>() {
        @Override
        public RspArHudChangeLineOutputModel createFromParcel(Parcel in) {
            return new RspArHudChangeLineOutputModel(in);
        }

        @Override
        public RspArHudChangeLineOutputModel[] newArray(int size) {
            return new RspArHudChangeLineOutputModel[size];
        }
    };

    public int changeLineExist;
    public List<ChangeLinelist> changeLinePointList;

    public RspArHudChangeLineOutputModel() {
        setProtocolID(80180);
    }

    public RspArHudChangeLineOutputModel(Parcel in) {
        super(in);
        this.changeLineExist = in.readInt();
        this.changeLinePointList = in.createTypedArrayList(ChangeLinelist.CREATOR);
    }

    public int getChangeLineExist() {
        return this.changeLineExist;
    }

    public List<ChangeLinelist> getChangeLinePointList() {
        return this.changeLinePointList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.changeLineExist);
        dest.writeTypedList(this.changeLinePointList);
    }
}
