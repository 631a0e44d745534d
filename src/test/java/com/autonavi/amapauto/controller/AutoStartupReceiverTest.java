package com.autonavi.amapauto.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AutoBackgroundWorker;

@RunWith(RobolectricTestRunner.class)
public class AutoStartupReceiverTest {
    /** After boot the map starts its background service, once it may write to storage. */
    @Test
    public void bootStartsTheBackgroundService() {
        Application app = RuntimeEnvironment.getApplication();
        AutoBackgroundWorker.getInstance().workStarting = false; // a start that earlier tests left running
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.sendBroadcast(new Intent("AUTONAVI_START_BACKGROUND"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.autonavi.amapauto.background.AutoBackgroundService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
