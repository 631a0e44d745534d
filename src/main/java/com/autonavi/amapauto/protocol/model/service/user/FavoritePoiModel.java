package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.FavoritePoiInfo;

import java.util.ArrayList;

/**
 * Protocol model, used by Protocol10045Message.
 */
public class FavoritePoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<FavoritePoiModel> CREATOR = new Parcelable.Creator<FavoritePoiModel>() {
        @Override
        public FavoritePoiModel createFromParcel(Parcel in) {
            return new FavoritePoiModel(in);
        }

        @Override
        public FavoritePoiModel[] newArray(int size) {
            return new FavoritePoiModel[size];
        }
    };

    public ArrayList<FavoritePoiInfo> favoritePoiInfos;

    public FavoritePoiModel() {
    }

    public FavoritePoiModel(Parcel in) {
        super(in);
        this.favoritePoiInfos = in.createTypedArrayList(FavoritePoiInfo.CREATOR);
    }

    public ArrayList<FavoritePoiInfo> getFavoritePoiInfos() {
        return this.favoritePoiInfos;
    }

    public void setFavoritePoiInfos(ArrayList<FavoritePoiInfo> favoritePoiInfos) {
        this.favoritePoiInfos = favoritePoiInfos;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.favoritePoiInfos);
    }
}
