package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Entry of a search filter group: a name, a value and the leaf items under it.
 */
public class CategoryItem implements Serializable, Parcelable {

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        public CategoryItem createFromParcel(Parcel source) {
            return new CategoryItem(source);
        }

        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
    /**
     * Null when the JSON has no "categoryItems" array.
     */
    public List<CategoryItemCategoryItem> items;
    public String name;
    public String value;

    public CategoryItem() {
    }

    /**
     * Rebuilds an instance from a Parcel through CREATOR, in the order writeToParcel writes.
     */
    public CategoryItem(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.items = in.createTypedArrayList(CategoryItemCategoryItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeTypedList(this.items);
    }
}
