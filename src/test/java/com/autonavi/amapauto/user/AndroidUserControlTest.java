package com.autonavi.amapauto.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProtocolTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AndroidUserControlTest {

    @Test
    public void placeSentToTheCarIsBroadcastToOtherApps() throws Exception {
        Send2CarMessage message = new Send2CarMessage();
        message.name = "West Lake";
        message.lon = 120.1;
        message.lat = 30.2;
        AndroidUserControl.systemShowSend2Car(message);

        Intent sent = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_SEND", 10050, intent -> true);
        assertEquals("收到位置West Lake", sent.getStringExtra("EXTRA_SEND2CAR_DATA"));
        assertEquals(30.2, sent.getDoubleExtra("EXTRA_DLAT", 0), 0);
    }
}
