/*
 * Plain name/value pair that travels in a Parcel as value, then name. writeToParcel and the Parcel
 * constructor must keep that order, since changing only one side would swap the two strings on the
 * receiving end.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CategoryItemCategoryItem implements Serializable, Parcelable {

    /**
     * Parcel looks up this CREATOR by class name when this type sits inside a parceled list.
     */
    public static final Creator<CategoryItemCategoryItem> CREATOR = new Creator<CategoryItemCategoryItem>() {
        public CategoryItemCategoryItem createFromParcel(Parcel source) {
            return new CategoryItemCategoryItem(source);
        }

        public CategoryItemCategoryItem[] newArray(int size) {
            return new CategoryItemCategoryItem[size];
        }
    };
    public String name;
    public String value;

    public CategoryItemCategoryItem() {
    }

    public CategoryItemCategoryItem(Parcel in) {
        this.value = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.name);
    }
}
