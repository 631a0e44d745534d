package com.autonavi.amapauto.protocol.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.JsonModelParser;

/**
 * Base of every protocol model. It holds the header that goes in front of a model's own fields:
 * in a parcel (protocol id, time stamp, callback id, protocol version, package name and var1) and
 * in JSON (the keys packageName, clientPackageName, callbackId, timeStamp and var1, as the
 * generated serializers write them). clientPackageName does not cross a parcel: the receiver sets
 * it.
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

    protected int protocolID;
    protected long timeStamp;
    protected int callbackId;
    protected String protocolVersion;
    protected String packageName;
    protected String var1;
    protected String clientPackageName;

    public ProtocolBaseModel() {
    }

    /**
     * Reads the header that writeToParcel writes; a subclass reads its own fields after it.
     */
    public ProtocolBaseModel(Parcel in) {
        readHeaderFromParcel(in);
    }

    /**
     * Reads the header that writeToParcel writes, for a subclass that reads its parcel by hand.
     */
    protected final void readHeaderFromParcel(Parcel in) {
        this.protocolID = in.readInt();
        this.timeStamp = in.readLong();
        this.callbackId = in.readInt();
        this.protocolVersion = in.readString();
        this.packageName = in.readString();
        this.var1 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.protocolID);
        dest.writeLong(this.timeStamp);
        dest.writeInt(this.callbackId);
        dest.writeString(this.protocolVersion);
        dest.writeString(this.packageName);
        dest.writeString(this.var1);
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

    /**
     * The version that the blocks a subclass appends are written and read at: this model's
     * version, on both sides of a parcel.
     */
    public int getDataVersion() {
        return getModelVersion();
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
