/*
 * Describes one category group: its type, name, list of CategoryItem entries and checked value.
 * These are sent through a Parcel in the order type, name, items, checkedValue.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable, Parcelable {

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    public List<CategoryItem> categoryItems;
    public String checkedValue;
    public String name;
    public String type;

    public Category() {
    }

    public Category(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        // readArrayList returns a fresh list, or null when null was written. The Category class
        // loader is used to resolve the Parcelable item classes.
        this.categoryItems = in.readArrayList(Category.class.getClassLoader());
        this.checkedValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeList(this.categoryItems);
        dest.writeString(this.checkedValue);
    }
}
