package com.autonavi.amapauto.protocol.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.JsonModelParser;

/**
 * Base of every protocol model. It holds the header that goes in front of a model's own fields:
 * in a parcel (protocol id, package names, callback id, time stamp, var1 and the data version) and
 * in JSON (the keys packageName, clientPackageName, callbackId, timeStamp and var1, as the
 * generated serializers write them).
 */
public class ProtocolBaseModel implements Parcelable {
    public static final Parcelable.Creator<ProtocolBaseModel> CREATOR = new Parcelable.Creator<ProtocolBaseModel>() {
        @Override
        public ProtocolBaseModel createFromParcel(Parcel in) {
            return new ProtocolBaseModel(in);
        }

        @Override
        public ProtocolBaseModel[] newArray(int size) {
            return new ProtocolBaseModel[size];
        }
    };

    private int protocolID;
    private String packageName;
    private String clientPackageName;
    private int callbackId;
    private long timeStamp;
    private String var1;
    /**
     * Version of the blocks a subclass appends to its parcel: read from the parcel header, or set
     * by writeToParcel before a subclass writes its blocks.
     */
    private int dataVersion;

    public ProtocolBaseModel() {
    }

    /**
     * Reads the header that writeToParcel writes; a subclass reads its own fields after it.
     */
    public ProtocolBaseModel(Parcel in) {
        this.protocolID = in.readInt();
        this.packageName = in.readString();
        this.clientPackageName = in.readString();
        this.callbackId = in.readInt();
        this.timeStamp = in.readLong();
        this.var1 = in.readString();
        this.dataVersion = in.readInt();
    }

    /**
     * The data version written is this model's version, so a subclass writes and the reader reads
     * every block up to it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        this.dataVersion = getModelVersion();
        dest.writeInt(this.protocolID);
        dest.writeString(this.packageName);
        dest.writeString(this.clientPackageName);
        dest.writeInt(this.callbackId);
        dest.writeLong(this.timeStamp);
        dest.writeString(this.var1);
        dest.writeInt(this.dataVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Version of this model's parcel layout; subclasses that append version blocks raise it.
     */
    public int getModelVersion() {
        return 0;
    }

    public int getDataVersion() {
        return this.dataVersion;
    }

    public JSONObject toJsonObject() {
        return JsonModelParser.toJsonObject(this);
    }

    public int getProtocolID() {
        return this.protocolID;
    }

    public void setProtocolID(int protocolID) {
        this.protocolID = protocolID;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClientPackageName() {
        return this.clientPackageName;
    }

    public void setClientPackageName(String clientPackageName) {
        this.clientPackageName = clientPackageName;
    }

    public int getCallbackId() {
        return this.callbackId;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getVar1() {
        return this.var1;
    }

    public void setVar1(String var1) {
        this.var1 = var1;
    }
}
