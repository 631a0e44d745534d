package com.autonavi.amapauto.protocol.data.search;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SearchParcelTest {

    @Test
    public void searchResponseCrossesAParcelWithItsResult() {
        SearchResponseData response = new SearchResponseData();
        response.poiResult = new SearchPoiResult();
        response.poiResult.count = 1;
        response.poiResult.pois = new ArrayList<>();
        Poi poi = new Poi();
        poi.name = "gas station";
        response.poiResult.pois.add(poi);
        response.poiResult.categories = new ArrayList<>();

        ProtocolModel<SearchResponseData> wrapper = new ProtocolModel<>();
        wrapper.setData(response);
        SearchResponseData read = (SearchResponseData) throughParcel(wrapper, ProtocolModel.CREATOR).getData();
        assertEquals(1, read.poiResult.count);
        assertEquals("gas station", read.poiResult.pois.get(0).name);
    }

    @Test
    public void bizExtKeepsItsTagsApartThroughAParcel() {
        Biz_ext ext = new Biz_ext();
        ext.tag = "tag";
        ext.tagInfo = "info";
        ext.category = 2;

        Biz_ext read = throughParcel(ext, Biz_ext.CREATOR);
        assertEquals("tag", read.tag);
        assertEquals("info", read.tagInfo);
        assertEquals(2, read.category);
    }

    private static <T> T throughParcel(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
