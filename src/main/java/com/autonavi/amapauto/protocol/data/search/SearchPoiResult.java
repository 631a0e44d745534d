/*
 * Top-level search response holding a count, a list of Poi, a list of Category and a
 * Citysuggestion. Its Parcel layout is count, pois, categories, in that order on both write and
 * read. Nested Poi and Category entries go through writeList using their own writeToParcel.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchPoiResult implements Parcelable, Serializable {

    public static final Creator<SearchPoiResult> CREATOR = new Creator<SearchPoiResult>() {
        public SearchPoiResult createFromParcel(Parcel source) {
            return new SearchPoiResult(source);
        }

        public SearchPoiResult[] newArray(int size) {
            return new SearchPoiResult[size];
        }
    };
    /**
     * count is read from JSON independently and is not tied to pois.size().
     */
    public int count;
    public List<Poi> pois;
    public List<Category> categories;
    public Citysuggestion citySuggestion;

    public SearchPoiResult() {
    }


    public SearchPoiResult(Parcel in) {
        this.count = in.readInt();
        // The lists are created before readList appends to them, and the class loader resolves the
        // Poi and Category elements.
        this.pois = new ArrayList<Poi>();
        in.readList(this.pois, SearchPoiResult.class.getClassLoader());
        this.categories = new ArrayList<Category>();
        in.readList(this.categories, SearchPoiResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeList(this.pois);
        dest.writeList(this.categories);
    }
}
