package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by FavoritePoiAction.
 */
public class FavoritePoiResponseModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<FavoritePoiResponseModel> CREATOR = new Parcelable.Creator<FavoritePoiResponseModel>() {
        @Override
        public FavoritePoiResponseModel createFromParcel(Parcel in) {
            return new FavoritePoiResponseModel(in);
        }

        @Override
        public FavoritePoiResponseModel[] newArray(int size) {
            return new FavoritePoiResponseModel[size];
        }
    };

    public int type;

    public FavoritePoiResponseModel() {
    }

    public FavoritePoiResponseModel(int type) {
        this();
        this.type = type;
    }

    public FavoritePoiResponseModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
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
        dest.writeInt(this.type);
    }
}
