/*
 * Holds an id, a func string and an array of string values on top of the base protocol model, and
 * can be parcelled for transfer between processes. Parcel writing and reading follow the same
 * order after the base fields. toString prints null fields as the text null and prints the array
 * through Arrays.toString.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.util.Arrays;

public class HotWordInfo extends ProtocolBaseModel {
    public static final Creator<HotWordInfo> CREATOR = new Creator<HotWordInfo>() {
        public HotWordInfo createFromParcel(Parcel in) {
            return new HotWordInfo(in);
        }

        public HotWordInfo[] newArray(int size) {
            return new HotWordInfo[size];
        }
    };
    public String id;
    public String func;
    /**
     * May be null. setValue stores the caller's array reference as given, so later edits to that
     * array show through in this object.
     */
    public String[] value;

    public HotWordInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void setValue(String[] value) {
        this.value = value;
    }

    public String getFunc() {
        return this.func;
    }

    public String getId() {
        return this.id;
    }

    public String[] getValue() {
        return this.value;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("id").append(": ").append(this.id == null ? "null" : this.id).append("\n");
        stringBuilder.append("func").append(": ").append(this.func == null ? "null" : this.func).append("\n");
        // For example, value {"a", "b"} prints as "value: [a, b]".
        stringBuilder.append("value").append(": ").append(this.value == null ? "null" : Arrays.toString(this.value)).append("\n");
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.func);
        // writeStringArray records a null array so that createStringArray in the Parcel
        // constructor gives null back, and an empty array comes back empty.
        dest.writeStringArray(this.value);
    }

    public HotWordInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.func = in.readString();
        this.value = in.createStringArray();
    }
}
