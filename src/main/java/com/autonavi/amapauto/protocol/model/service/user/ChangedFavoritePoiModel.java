package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30508, used by ProtocolDistributeManager.
 */
public class ChangedFavoritePoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ChangedFavoritePoiModel> CREATOR = new Parcelable.Creator<ChangedFavoritePoiModel>() {
        @Override
        public ChangedFavoritePoiModel createFromParcel(Parcel in) {
            return new ChangedFavoritePoiModel(in);
        }

        @Override
        public ChangedFavoritePoiModel[] newArray(int size) {
            return new ChangedFavoritePoiModel[size];
        }
    };

    public ChangedFavoritePoiModel() {
        setProtocolID(30508);
    }

    public ChangedFavoritePoiModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
