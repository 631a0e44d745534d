package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30507 model: requestFavoriteType after the base fields, in JSON and in a Parcel.
 */
public class FavoriteTypeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<FavoriteTypeModel> CREATOR = new Parcelable.Creator<FavoriteTypeModel>() {
        @Override
        public FavoriteTypeModel createFromParcel(Parcel in) {
            return new FavoriteTypeModel(in);
        }

        @Override
        public FavoriteTypeModel[] newArray(int size) {
            return new FavoriteTypeModel[size];
        }
    };

    public int requestFavoriteType;

    public FavoriteTypeModel() {
        setProtocolID(30507);
    }

    public FavoriteTypeModel(int requestFavoriteType) {
        setProtocolID(30507);
        this.requestFavoriteType = requestFavoriteType;
    }

    public FavoriteTypeModel(Parcel in) {
        super(in);
        this.requestFavoriteType = in.readInt();
    }

    public int getRequestFavoriteType() {
        return this.requestFavoriteType;
    }

    public void setRequestFavoriteType(int requestFavoriteType) {
        this.requestFavoriteType = requestFavoriteType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.requestFavoriteType);
    }
}
