package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.TbtPointlist;

import java.util.List;

/**
 * Model of protocol 80176, used by ArHudTbtInfoOutputDisAction and ProtocolDistributeManager.
 */
public class RspArHudTBTInfoOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArHudTBTInfoOutputModel> CREATOR = new Parcelable.Creator<RspArHudTBTInfoOutputModel>() {
        @Override
        public RspArHudTBTInfoOutputModel createFromParcel(Parcel in) {
            return new RspArHudTBTInfoOutputModel(in);
        }

        @Override
        public RspArHudTBTInfoOutputModel[] newArray(int size) {
            return new RspArHudTBTInfoOutputModel[size];
        }
    };

    public int tbtExist;
    public List<TbtPointlist> tbtPointlist;

    public RspArHudTBTInfoOutputModel() {
        setProtocolID(80176);
    }

    public RspArHudTBTInfoOutputModel(Parcel in) {
        super(in);
        this.tbtExist = in.readInt();
        this.tbtPointlist = in.createTypedArrayList(TbtPointlist.CREATOR);
    }

    public int getTbtExist() {
        return this.tbtExist;
    }

    public List<TbtPointlist> getTbtPointlist() {
        return this.tbtPointlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tbtExist);
        dest.writeTypedList(this.tbtPointlist);
    }
}
