package com.autonavi.amapauto.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class TurboConfigTest {
    private final TurboConfig config = TurboConfig.getInstance();

    @Before
    public void useThisApp() {
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        config.prefs = null;
    }

    @Test
    public void subChannelReplacesMainUntilCleared() {
        config.setString("channelId", "C01");
        assertTrue(config.setSubChannel("C02"));
        assertEquals("C02", config.getChannelId());
        config.setSubChannel("");
        assertEquals("C01", config.getChannelId());
    }

    @Test
    public void readsNumbersAndSwitchesFromStrings() {
        config.setString("n", "x");
        config.setString("on", "1");
        assertEquals(7, config.getInt("n", 7));
        assertTrue(config.getBoolean("on", false));
        assertFalse(config.getBoolean("missing", false));
    }
}
