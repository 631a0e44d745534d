package com.autonavi.amapauto.adapter.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NewProtocolManager;

@RunWith(RobolectricTestRunner.class)
public class AmapAutoBroadcastReceiverTest {

    /** The receiver's test action is taken like the standard one: the request goes on to the engine. */
    @Test
    public void testActionIsTakenLikeTheStandardOne() {
        int waiting = NewProtocolManager.getInstance().callActionMap.size();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.autonavi.amapauto.receiver_test").putExtra("KEY_TYPE", 13014));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(waiting + 1, NewProtocolManager.getInstance().callActionMap.size());
    }
}
