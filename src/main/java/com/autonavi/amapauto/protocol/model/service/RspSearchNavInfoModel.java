package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by SearchNavInfoAction.
 */
public class RspSearchNavInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSearchNavInfoModel> CREATOR = new Parcelable.Creator<RspSearchNavInfoModel>() {
        @Override
        public RspSearchNavInfoModel createFromParcel(Parcel in) {
            return new RspSearchNavInfoModel(in);
        }

        @Override
        public RspSearchNavInfoModel[] newArray(int size) {
            return new RspSearchNavInfoModel[size];
        }
    };

    public int cameraDist;
    public String cameraID;
    public int cameraPenalty;
    public int cameraSpeed;
    public int cameraType;
    public boolean isOverspeed;
    public int sapaDist;
    public String sapaETA;
    public String sapaName;
    public int sapaNum;
    public int sapaType;
    public int tollDist;
    public String tollETA;
    public String tollName;

    public RspSearchNavInfoModel() {
    }

    public RspSearchNavInfoModel(Parcel in) {
        super(in);
        this.cameraDist = in.readInt();
        this.cameraID = in.readString();
        this.cameraPenalty = in.readInt();
        this.cameraSpeed = in.readInt();
        this.cameraType = in.readInt();
        this.isOverspeed = in.readByte() != 0;
        this.sapaDist = in.readInt();
        this.sapaETA = in.readString();
        this.sapaName = in.readString();
        this.sapaNum = in.readInt();
        this.sapaType = in.readInt();
        this.tollDist = in.readInt();
        this.tollETA = in.readString();
        this.tollName = in.readString();
    }

    public int getCameraDist() {
        return this.cameraDist;
    }

    public String getCameraID() {
        return this.cameraID;
    }

    public int getCameraPenalty() {
        return this.cameraPenalty;
    }

    public int getCameraSpeed() {
        return this.cameraSpeed;
    }

    public int getCameraType() {
        return this.cameraType;
    }

    public boolean getIsOverspeed() {
        return this.isOverspeed;
    }

    public int getSapaDist() {
        return this.sapaDist;
    }

    public String getSapaETA() {
        return this.sapaETA;
    }

    public String getSapaName() {
        return this.sapaName;
    }

    public int getSapaNum() {
        return this.sapaNum;
    }

    public int getSapaType() {
        return this.sapaType;
    }

    public int getTollDist() {
        return this.tollDist;
    }

    public String getTollETA() {
        return this.tollETA;
    }

    public String getTollName() {
        return this.tollName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cameraDist);
        dest.writeString(this.cameraID);
        dest.writeInt(this.cameraPenalty);
        dest.writeInt(this.cameraSpeed);
        dest.writeInt(this.cameraType);
        dest.writeByte((byte) (this.isOverspeed ? 1 : 0));
        dest.writeInt(this.sapaDist);
        dest.writeString(this.sapaETA);
        dest.writeString(this.sapaName);
        dest.writeInt(this.sapaNum);
        dest.writeInt(this.sapaType);
        dest.writeInt(this.tollDist);
        dest.writeString(this.tollETA);
        dest.writeString(this.tollName);
    }
}
