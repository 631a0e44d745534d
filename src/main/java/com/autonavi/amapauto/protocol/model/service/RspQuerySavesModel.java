package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.FavoriteData;

import java.util.List;

/**
 * Protocol model, used by FavoriteInfoAction.
 */
public class RspQuerySavesModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspQuerySavesModel> CREATOR = new Parcelable.Creator<RspQuerySavesModel>() {
        @Override
        public RspQuerySavesModel createFromParcel(Parcel in) {
            return new RspQuerySavesModel(in);
        }

        @Override
        public RspQuerySavesModel[] newArray(int size) {
            return new RspQuerySavesModel[size];
        }
    };

    public List<FavoriteData> favoriteData;

    public RspQuerySavesModel() {
    }

    public RspQuerySavesModel(Parcel in) {
        super(in);
        this.favoriteData = in.createTypedArrayList(FavoriteData.CREATOR);
    }

    public List<FavoriteData> getFavoriteData() {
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
