/*
 * Holds tag text, a tag and an integer category as a Parcelable and Serializable value. The Parcel
 * layout is tagInfo, category, tag, in the same order in writeToParcel and in the Parcel
 * constructor.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Biz_ext implements Parcelable, Serializable {

    public static final Creator<Biz_ext> CREATOR = new Creator<Biz_ext>() {
        public Biz_ext createFromParcel(Parcel source) {
            return new Biz_ext(source);
        }

        public Biz_ext[] newArray(int size) {
            return new Biz_ext[size];
        }
    };
    /**
     * tagInfo and tag are independent strings, and either stays null when the JSON parser finds no
     * key for it.
     */
    public String tagInfo, tag;
    public int category;

    public Biz_ext() {
    }

    public Biz_ext(Parcel in) {
        this.tagInfo = in.readString();
        this.category = in.readInt();
        this.tag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagInfo);
        dest.writeInt(this.category);
        dest.writeString(this.tag);
    }
}
