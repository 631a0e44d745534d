package com.autonavi.eaglet.surfacemng.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ConfigLoaderTest {

    private static boolean load(String xml) {
        return ConfigLoader.initFromStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void stringEntriesSetTheDeclaredSurfaceManagerItems() {
        assertTrue(load("<resources><string name=\"sm_coverDelay\">250</string>"
                + "<string name=\"sm_fence\">true</string><string name=\"sm_unknown\">1</string></resources>"));
        assertEquals(250, Config.coverDelay.getInt());
        assertTrue(Config.fence.getBoolean());
    }

    @Test
    public void anEntryHoldingOnlyAnElementIsParsedAsAnElement() {
        assertTrue(load("<resources><string-array name=\"sm_list\"><item>1</item></string-array>"
                + "<string name=\"sm_coverDelay\">300</string></resources>"));
        assertEquals(300, Config.coverDelay.getInt());
    }

    @Test
    public void malformedConfigIsRefusedAndLeavesItemsAlone() {
        Config.mapInitMaxWait.setValue("3000");
        assertFalse(load("<resources><string name=\"sm_mapInitMaxWait\">1</string>"));
        assertEquals(3000, Config.mapInitMaxWait.getInt());
    }
}
