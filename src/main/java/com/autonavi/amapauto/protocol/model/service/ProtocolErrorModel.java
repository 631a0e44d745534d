/*
 * Represents an error result: an integer code plus a message. The message is filled from the
 * ProtocolErrorMessages table whenever a constructor or setErrorCode receives a positive code.
 * setErrorMessage can override that text afterwards, so the order of those calls decides which
 * message survives. The parcel stores the message verbatim, and toJsonObject gives a short two-key
 * form distinct from the JSONLube serializer's output.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProtocolErrorMessages;

/**
 * 协议结果实体：错误
 */
public class ProtocolErrorModel extends ProtocolBaseModel implements Parcelable {
    public static final Parcelable.Creator<ProtocolErrorModel> CREATOR = new Parcelable.Creator<ProtocolErrorModel>() {
        @Override
        public ProtocolErrorModel createFromParcel(Parcel in) {
            return new ProtocolErrorModel(in);
        }

        @Override
        public ProtocolErrorModel[] newArray(int size) {
            return new ProtocolErrorModel[size];
        }
    };

    /**
     * Only positive codes trigger a table lookup, so 0 or a negative code leaves the message that
     * is already set.
     */
    public int errorCode = 0;

    // 错误信息
    public String errorMessage = "";

    public ProtocolErrorModel(int errorCode) {
        this.errorCode = errorCode;

        if (this.errorCode > 0) {
            this.errorMessage = ProtocolErrorMessages.messages.get(this.errorCode);
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // The code goes under resultCode here, not errorCode as in the JSONLube serializer,
            // and base fields such as callbackId are left out.
            json.put("resultCode", this.errorCode);
            json.put("errorMessage", this.getErrorMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.errorCode);
        out.writeString(this.errorMessage);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;

        if (this.errorCode > 0) {
            // For positive codes this overwrites any earlier message, so a custom text must be set
            // after this call.
            this.errorMessage = ProtocolErrorMessages.messages.get(this.errorCode);
        }
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ProtocolErrorModel(int errorCode, int protocolId, int callbackId, String from, long timeStamp) {
        this.errorCode = errorCode;

        if (this.errorCode > 0) {
            this.errorMessage = ProtocolErrorMessages.messages.get(this.errorCode);
        }

        // 协议类型
        setProtocolID(protocolId);
        // 回传id
        setCallbackId(callbackId);
        // 弹回包名
        setPackageName(from);
        // 请求协议的时间戳
        setTimeStamp(timeStamp);
    }

    public ProtocolErrorModel(Parcel in) {
        super(in);
        this.errorCode = in.readInt();
        // The message is restored as written, with no table lookup, so a message set by hand
        // survives the parcel.
        this.errorMessage = in.readString();
    }
}
