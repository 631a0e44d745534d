package com.autonavi.amapauto.adapter.internal.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.SurfaceTexture;
import android.os.IBinder;
import android.view.Surface;

import com.autonavi.amapauto.jni.config.EngineConfigShadow;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.extscreen.ExtScreenNative;
import com.autonavi.extscreen.dto.PresentationConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AutoSimilarWidgetViewService;
import unnamed.AutoWidgetStateProvider;
import unnamed.MultiScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineConfigShadow.class)
public class AutoSimilarWidgetServiceTest {
    private final List<String> launcher = new ArrayList<>();
    private AutoSimilarWidgetViewService client;

    @Before
    public void launcherBindsTheWidgetService() {
        client = (AutoSimilarWidgetViewService) Robolectric.setupService(AutoSimilarWidgetService.class).onBind(null);
        client.registerCallback(new AutoWidgetStateProvider() {
            public IBinder asBinder() {
                return null;
            }

            public void setState(int state) {
                launcher.add("state " + state);
            }

            public void show() {
                launcher.add("show");
            }

            public void hide() {
                launcher.add("hide");
            }
        });
    }

    @Test
    public void launcherSurfaceGetsTheEngineWidgetScreen() {
        EngineConfigShadow.values.put(3006, 4);
        PresentationConfig widget = new PresentationConfig();
        widget.deviceId = 1007;
        widget.renderType = 2;
        ExtScreenNative.createExternalScreen(widget);

        Surface surface = new Surface(new SurfaceTexture(0));
        client.setPreviewSurface(surface, 1);
        assertSame(surface, MultiScreenManager.getInstance().getScreenByDeviceId(1007).getSurface());

        AndroidProtocolExe.sendExScreenStatus(1, 1007, 0);
        assertTrue(client.isWidgetShown());
        assertTrue(launcher.contains("show"));
        assertEquals("state 0", launcher.get(launcher.size() - 1));
    }

    @Test
    public void missingSurfaceIsRefusedAndReported() {
        try {
            client.setPreviewSurface(null, 1);
            fail();
        } catch (SecurityException expected) {
            assertEquals("state 1", launcher.get(launcher.size() - 1));
        }
    }
}
