package com.autonavi.autowidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.autonavi.amapauto.jni.config.EngineConfigShadow;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;
import com.autonavi.amapauto.widget.jni.AndroidWidgetNavi;
import com.autonavi.amapauto.widget.jni.AndroidWidgetRequest;
import com.autonavi.amapauto.widget.jni.RenderFps;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AutoVersion;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.WidgetLifeCycleManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineConfigShadow.class, AutoWidgetProviderTest.LauncherShadow.class,
        AutoWidgetProviderTest.NaviShadow.class, AutoWidgetProviderTest.MapShadow.class})
public class AutoWidgetProviderTest {

    /** The launcher's side: an update sent to the provider reaches each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class LauncherShadow extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** The engine's navigation state. */
    @Implements(AndroidWidgetNavi.class)
    public static class NaviShadow {
        static boolean inNavi;

        @Implementation
        protected static boolean isInNavi() {
            return inNavi;
        }
    }

    /** The engine's map renderer: keeps the frame rates it is told. */
    @Implements(AndroidWidgetMap.class)
    public static class MapShadow {
        static RenderFps fps;

        @Implementation
        protected static void changeWidgetRenderFps(RenderFps renderFps) {
            fps = renderFps;
        }
    }

    private Application app;
    private AppWidgetManager manager;

    @Before
    public void widgetsOn() {
        AutoVersion.majorVersion = 600;
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        EngineConfigShadow.values.clear();
        EngineConfigShadow.values.put(1007, true);
        NaviShadow.inNavi = false;
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) shadowOf(manager).getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void engineWeatherShowsOnTheHomeScreenWidget() {
        int id = shadowOf(manager).createWidget(AutoWidgetProvider.class, LayoutIds.auto_widget_gongban_fourxthree_layout);
        WidgetLifeCycleManager.getInstance().handleEvent(1);

        AndroidWidgetRequest.onWeatherInfo(25, "晴");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("25°", text(id, ViewIds.cards_unset_left_title));
    }

    /** The widgets' worker thread has ended: the next update starts a new one and still shows the weather. */
    @Test
    public void endedWorkerThreadIsReplacedOnTheNextUpdate() throws InterruptedException {
        int id = shadowOf(manager).createWidget(AutoWidgetProvider.class, LayoutIds.auto_widget_gongban_fourxthree_layout);
        WidgetLifeCycleManager.getInstance().handleEvent(1);
        HandlerThread ended = AutoWidgetProvider.getHandlerThread();
        ended.quit();
        ended.join();

        AndroidWidgetRequest.onWeatherInfo(25, "晴");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("25°", text(id, ViewIds.cards_unset_left_title));
        assertTrue(AutoWidgetProvider.getHandlerThread().isAlive());
    }

    /** Both widgets are on the home screen: a tap says which widget it came from (0 for the 4x3, 1 for the 2x3). */
    @Test
    public void tapReportsTheWidgetItCameFrom() {
        int fourByThree = shadowOf(manager).createWidget(AutoWidgetProvider.class, LayoutIds.auto_widget_gongban_fourxthree_layout);
        int twoByThree = shadowOf(manager).createWidget(AutoWidgetProviderTwoXThree.class, LayoutIds.auto_widget_gongban_twoxthree_layout);
        WidgetLifeCycleManager.getInstance().handleEvent(1);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(manager).getViewFor(fourByThree).findViewById(ViewIds.go_home_container).performClick();
        shadowOf(manager).getViewFor(twoByThree).findViewById(ViewIds.widget_twoxthree_go_home_container).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(0, sent.get(sent.size() - 2).getIntExtra("type", -1));
        assertEquals(1, sent.get(sent.size() - 1).getIntExtra("type", -1));
    }

    @Test
    public void engineGuidanceShowsOnTheTwoByThreeWidget() {
        int id = shadowOf(manager).createWidget(AutoWidgetProviderTwoXThree.class, LayoutIds.auto_widget_gongban_twoxthree_layout);
        WidgetLifeCycleManager.getInstance().handleEvent(1);
        NaviShadow.inNavi = true;

        GuideInfoProtocolData guide = new GuideInfoProtocolData();
        guide.type = 0;
        guide.segRemainDisAuto = "800米";
        guide.nextRoadName = "长安街";
        AndroidProtocolExe.dispatchGuideInfo(guide);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("800", text(id, ViewIds.widget_twoxthree_next_road_distance_tv));
        assertEquals("米", text(id, ViewIds.widget_twoxthree_next_road_distance_unit_tv));
        assertEquals("长安街", text(id, ViewIds.widget_twoxthree_next_road_name_tv));
        View daohang = shadowOf(manager).getViewFor(id).findViewById(ViewIds.widget_twoxthree_daohang_container);
        assertEquals(View.VISIBLE, daohang.getVisibility());
    }

    @Test
    public void mapInTheBackgroundRendersForTheWidgetAtTheLowRate() {
        EngineConfigShadow.values.put(3006, 1);
        shadowOf(manager).createWidget(AutoWidgetProvider.class, LayoutIds.auto_widget_gongban_fourxthree_layout);

        AndroidProtocolExe.sendAutoStatus(4, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WidgetLifeCycleManager.getInstance().isInBackground());
        assertEquals(6, MapShadow.fps.normalRenderFps);

        AndroidProtocolExe.sendAutoStatus(3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WidgetLifeCycleManager.getInstance().isInBackground());
        assertEquals(20, MapShadow.fps.normalRenderFps);
    }
}
