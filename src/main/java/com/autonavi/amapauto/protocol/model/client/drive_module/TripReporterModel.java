package com.autonavi.amapauto.protocol.model.client.drive_module;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30430 model: driveDistance, driveTime, aveSpeed, highestSpeed after the base fields, in
 * JSON and in a Parcel. Fields added in a later model version (up to 1) reach the Parcel only when
 * the data version is at least that version.
 */
public class TripReporterModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<TripReporterModel> CREATOR = new Parcelable.Creator<TripReporterModel>() {
        @Override
        public TripReporterModel createFromParcel(Parcel in) {
            return new TripReporterModel(in);
        }

        @Override
        public TripReporterModel[] newArray(int size) {
            return new TripReporterModel[size];
        }
    };

    public String driveDistance;
    public String driveTime;
    public String aveSpeed;
    public String highestSpeed;

    public TripReporterModel() {
        setProtocolID(30430);
    }

    public TripReporterModel(String driveDistance, String driveTime, String aveSpeed) {
        setProtocolID(30430);
        this.driveDistance = driveDistance;
        this.driveTime = driveTime;
        this.aveSpeed = aveSpeed;
    }

    public TripReporterModel(Parcel in) {
        super(in);
        this.driveDistance = in.readString();
        this.driveTime = in.readString();
        this.aveSpeed = in.readString();
        if (getDataVersion() >= 1) {
            this.highestSpeed = in.readString();
        }
    }

    public String getDriveDistance() {
        return this.driveDistance;
    }

    public void setDriveDistance(String driveDistance) {
        this.driveDistance = driveDistance;
    }

    public String getDriveTime() {
        return this.driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public String getAveSpeed() {
        return this.aveSpeed;
    }

    public void setAveSpeed(String aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public String getHighestSpeed() {
        return this.highestSpeed;
    }

    public void setHighestSpeed(String highestSpeed) {
        this.highestSpeed = highestSpeed;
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
        dest.writeString(this.driveDistance);
        dest.writeString(this.driveTime);
        dest.writeString(this.aveSpeed);
        if (getDataVersion() >= 1) {
            dest.writeString(this.highestSpeed);
        }
    }
}
