package com.autonavi.amapauto.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidUserControlTest {

    @Test
    public void placeSentToTheCarIsBroadcastToOtherApps() throws Exception {
        Send2CarMessage message = new Send2CarMessage();
        message.name = "West Lake";
        message.lon = 120.1;
        message.lat = 30.2;
        AndroidUserControl.systemShowSend2Car(message);

        Intent sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("AUTONAVI_STANDARD_BROADCAST_SEND".equals(intent.getAction()) && intent.getIntExtra("KEY_TYPE", 0) == 10050) {
                    sent = intent;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(sent);
        assertEquals("收到位置West Lake", sent.getStringExtra("EXTRA_SEND2CAR_DATA"));
        assertEquals(30.2, sent.getDoubleExtra("EXTRA_DLAT", 0), 0);
    }
}
