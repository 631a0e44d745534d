package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.NewFavoriteData;

import java.util.List;

/**
 * Model of protocol 80172, used by ProtocolDistributeManager.
 */
public class RspQuerySavesOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspQuerySavesOutputModel> CREATOR = new Parcelable.Creator<RspQuerySavesOutputModel>() {
        @Override
        public RspQuerySavesOutputModel createFromParcel(Parcel in) {
            return new RspQuerySavesOutputModel(in);
        }

        @Override
        public RspQuerySavesOutputModel[] newArray(int size) {
            return new RspQuerySavesOutputModel[size];
        }
    };

    public List<NewFavoriteData> favoriteData;

    public RspQuerySavesOutputModel() {
        setProtocolID(80172);
    }

    public RspQuerySavesOutputModel(Parcel in) {
        super(in);
        this.favoriteData = in.createTypedArrayList(NewFavoriteData.CREATOR);
    }

    public List<NewFavoriteData> getFavoriteData() {
        return this.favoriteData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.favoriteData);
    }
}
