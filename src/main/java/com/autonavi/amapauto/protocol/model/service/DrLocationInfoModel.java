package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30201, used by DrLocationInfoAction and ProtocolDistributeManager.
 */
public class DrLocationInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<DrLocationInfoModel> CREATOR = new Parcelable.Creator<DrLocationInfoModel>() {
        @Override
        public DrLocationInfoModel createFromParcel(Parcel in) {
            return new DrLocationInfoModel(in);
        }

        @Override
        public DrLocationInfoModel[] newArray(int size) {
            return new DrLocationInfoModel[size];
        }
    };

    public String gpgga;
    public String gprmc;
    public String gpgsv;
    public String gpgsa;
    public String gpvtg;
    public String gpgll;
    public long timestamp;
    public double lat;
    public String ns;
    public double lon;
    public String ew;
    public float course;
    public float posAcc;
    public int drStatus;
    public double matchLon;
    public double matchLat;

    public DrLocationInfoModel() {
        setProtocolID(30201);
    }

    public DrLocationInfoModel(Parcel in) {
        super(in);
        this.gpgga = in.readString();
        this.gprmc = in.readString();
        this.gpgsv = in.readString();
        this.gpgsa = in.readString();
        this.gpvtg = in.readString();
        this.gpgll = in.readString();
        this.timestamp = in.readLong();
        this.lat = in.readDouble();
        this.ns = in.readString();
        this.lon = in.readDouble();
        this.ew = in.readString();
        this.course = in.readFloat();
        this.posAcc = in.readFloat();
        this.drStatus = in.readInt();
        this.matchLon = in.readDouble();
        this.matchLat = in.readDouble();
    }

    public String getGpgga() {
        return this.gpgga;
    }

    public void setGpgga(String gpgga) {
        this.gpgga = gpgga;
    }

    public String getGprmc() {
        return this.gprmc;
    }

    public void setGprmc(String gprmc) {
        this.gprmc = gprmc;
    }

    public String getGpgsv() {
        return this.gpgsv;
    }

    public void setGpgsv(String gpgsv) {
        this.gpgsv = gpgsv;
    }

    public String getGpgsa() {
        return this.gpgsa;
    }

    public void setGpgsa(String gpgsa) {
        this.gpgsa = gpgsa;
    }

    public String getGpvtg() {
        return this.gpvtg;
    }

    public void setGpvtg(String gpvtg) {
        this.gpvtg = gpvtg;
    }

    public String getGpgll() {
        return this.gpgll;
    }

    public void setGpgll(String gpgll) {
        this.gpgll = gpgll;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getNs() {
        return this.ns;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public double getLon() {
        return this.lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getEw() {
        return this.ew;
    }

    public void setEw(String ew) {
        this.ew = ew;
    }

    public float getCourse() {
        return this.course;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public float getPosAcc() {
        return this.posAcc;
    }

    public void setPosAcc(float posAcc) {
        this.posAcc = posAcc;
    }

    public int getDrStatus() {
        return this.drStatus;
    }

    public void setDrStatus(int drStatus) {
        this.drStatus = drStatus;
    }

    public double getMatchLon() {
        return this.matchLon;
    }

    public void setMatchLon(double matchLon) {
        this.matchLon = matchLon;
    }

    public double getMatchLat() {
        return this.matchLat;
    }

    public void setMatchLat(double matchLat) {
        this.matchLat = matchLat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.gpgga);
        dest.writeString(this.gprmc);
        dest.writeString(this.gpgsv);
        dest.writeString(this.gpgsa);
        dest.writeString(this.gpvtg);
        dest.writeString(this.gpgll);
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.lat);
        dest.writeString(this.ns);
        dest.writeDouble(this.lon);
        dest.writeString(this.ew);
        dest.writeFloat(this.course);
        dest.writeFloat(this.posAcc);
        dest.writeInt(this.drStatus);
        dest.writeDouble(this.matchLon);
        dest.writeDouble(this.matchLat);
    }
}
