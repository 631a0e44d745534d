package com.autonavi.amapauto.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.settings.AndroidSystemSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.TimeUtil;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetworkBroadcastReceiverTest.Engine.class, NetworkBroadcastReceiverTest.EngineClock.class})
public class NetworkBroadcastReceiverTest {
    static final List<String> engineCalls = new ArrayList<>();

    /** The engine's side of the network and clock reports: keeps what Java hands it. */
    @Implements(GAdaAndroid.class)
    public static class Engine {
        @Implementation
        protected static void nativeSetWifiState(boolean enabled) {
            engineCalls.add("wifi " + enabled);
        }

        @Implementation
        protected static void nativeSetNetWorkStateV2(int networkState) {
            engineCalls.add("network " + networkState);
        }
    }

    @Implements(AndroidSystemSetting.class)
    public static class EngineClock {
        @Implementation
        protected static void notifyTimeChange(String time, int timeType) {
            engineCalls.add("time " + time);
        }
    }

    /**
     * The engine asks for network events: Wi-Fi and connectivity broadcasts reach it, and once a
     * network is up the clock is reported, now and on each time change.
     */
    @Test
    public void networkAndClockBroadcastsReachTheEngine() {
        AndroidSystemSetting.unRegisterTimeChangeReceiver(); // left registered by an earlier test's app
        engineCalls.clear();
        GAdaAndroid.addNetworkListener();
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        context.sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 1));
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        String time = "time " + TimeUtil.getSystemTime();
        assertEquals(Arrays.asList("wifi false", "network 4", time, time), engineCalls);
    }
}
