package com.autonavi.amapauto.socol;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AutoBackgroundWorker;
import unnamed.JniContext;
import unnamed.NetworkParam;

@RunWith(RobolectricTestRunner.class)
public class SocolParamsProviderTest {

    @After
    public void engineUnloaded() {
        AutoBackgroundWorker.getInstance().workFinished = false; // as in the next process
    }

    @Test
    public void otherAppsReadTheDeviceIdsOnceTheEngineIsLoaded() {
        AndroidProtocolExe.sendAutoStatus(1, 0);
        Uri base = Uri.parse("content://com.autonavi.amapautolite.provider.socol/");
        try (Cursor info = RuntimeEnvironment.getApplication().getContentResolver().query(base.buildUpon().path("BASEINFO").build(), null, null, null, null)) {
            info.moveToFirst();
            assertEquals("0", info.getString(info.getColumnIndex("ISSHAREROAD")));
            assertEquals(JniContext.getInstance().getAppVersionName(), info.getString(info.getColumnIndex("VERSIONNAME")));
        }
        try (Cursor uuid = RuntimeEnvironment.getApplication().getContentResolver().query(base.buildUpon().path("UUID").build(), null, null, null, null)) {
            uuid.moveToFirst();
            assertEquals(NetworkParam.getDiu(), uuid.getString(0));
        }
    }
}
