package com.autonavi.auto.search.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.CitysuggestionData;
import com.autonavi.amapauto.jni.protocol.data.HomeOrCopInfoData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.jni.protocol.data.SearchData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.AutoBackgroundWorker;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThirdPartSearchProviderTest.EngineSearchShadow.class)
public class ThirdPartSearchProviderTest {
    private static final Uri SEARCH = Uri.parse("content://com.autonavi.amapauto.provider.search/search_poi");
    private static final String[] COLUMNS = {"name", "latitude", "longitude"};

    /** The engine's keyword search: answers with one place named after the keyword, near the given centre. */
    @Implements(AndroidProtocolExe.class)
    public static class EngineSearchShadow {
        @Implementation
        protected static void nativeSearch(SearchData request) {
            PoiData poi = new PoiData();
            poi.name = request.keyword + "站";
            poi.latitude = request.centerLat + 0.01;
            poi.longitude = request.centerLon;
            SearchResultData result = new SearchResultData();
            result.requestALId = request.requestId;
            result.pois = List.of(poi);
            if (request.city != null) { // the asked city also comes back as a city suggestion
                CitysuggestionData city = new CitysuggestionData();
                city.cityname = request.city;
                result.cityList = List.of(city);
            }
            AndroidProtocolExe.jniResponseCallback(result);
        }

        /** The saved home: one place. */
        @Implementation
        protected static void getFavoriteInfo(int requestId, int favoriteType) {
            PoiData home = new PoiData();
            home.name = "家";
            home.homecopType = 1;
            HomeOrCopInfoData result = new HomeOrCopInfoData();
            result.requestALId = requestId;
            result.poiDatas = List.of(home);
            AndroidProtocolExe.jniResponseCallback(result);
        }
    }

    private Application app;

    @Before
    public void engineLoaded() {
        app = RuntimeEnvironment.getApplication();
        AndroidProtocolExe.sendAutoStatus(1, 0);
    }

    @After
    public void engineUnloaded() {
        AutoBackgroundWorker.getInstance().workFinished = false; // as in the next process
    }

    @Test
    public void otherAppsSearchThroughTheEngine() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (Cursor cursor = app.getContentResolver().query(SEARCH, COLUMNS, null, new String[]{"西湖", "30.2", "120.1"}, null)) {
            cursor.moveToFirst();
            assertEquals("西湖站", cursor.getString(0));
            assertEquals(30.21, cursor.getDouble(1), 1e-9);
            assertEquals(120.1, cursor.getDouble(2), 1e-9);
        }
    }

    @Test
    public void homeQueryAfterACitySearchHasOnlyTheHome() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getContentResolver().query(SEARCH, COLUMNS, null, new String[]{"西湖", "30.2", "120.1", "", "0", "杭州"}, null).close();
        Uri home = Uri.parse("content://com.autonavi.amapauto.provider.search/home_company_poi");
        try (Cursor cursor = app.getContentResolver().query(home, COLUMNS, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("家", cursor.getString(0));
        }
    }

    @Test
    public void noSearchWithoutStorageOrKeyword() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(app.getContentResolver().query(SEARCH, COLUMNS, null, new String[]{"西湖"}, null));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(app.getContentResolver().query(SEARCH, COLUMNS, null, new String[0], null));
    }
}
