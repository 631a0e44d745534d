package com.autonavi.auto.remote.fill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.MainMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UsbFillActivityTest {
    private static final Uri POI = Uri.parse("androidauto://openFeature?featureName=auto&bizType=poi&name=West%20Lake");

    private UsbFillActivity open(Application app) {
        return Robolectric.buildActivity(UsbFillActivity.class, new Intent(app, UsbFillActivity.class).setData(POI)).create().get();
    }

    @Test
    public void pushedPlaceOpensTheMapOnceStorageIsAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UsbFillActivity gate = open(app);

        Intent map = shadowOf(gate).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(POI, map.getData());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void missingStorageAsksBeforeTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UsbFillActivity gate = open(app);

        assertSame(gate.permissionDialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(gate).getNextStartedActivity());
    }
}
