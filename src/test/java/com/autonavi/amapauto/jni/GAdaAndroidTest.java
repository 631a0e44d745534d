package com.autonavi.amapauto.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.autonavi.amapauto.MainMapActivity;
import com.autonavi.amapautoclone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GAdaAndroidTest {
    /** The engine's calls into the screen: its first map frame lifts the start cover, and it may close the screen. */
    @Test
    public void engineLiftsTheCoverAndClosesTheScreen() {
        ShadowChoreographer.setPaused(true);
        MainMapActivity activity = Robolectric.buildActivity(MainMapActivity.class).setup().get();
        View cover = activity.findViewById(R.id.cover);
        assertEquals(View.VISIBLE, cover.getVisibility());

        GAdaAndroid.onNaviStatusChange(311);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // one frame
        assertEquals(View.GONE, cover.getVisibility());

        assertEquals(0, GAdaAndroid.finishActivity());
        assertTrue(activity.isFinishing());
    }
}
