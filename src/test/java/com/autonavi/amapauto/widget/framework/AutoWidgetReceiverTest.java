package com.autonavi.amapauto.widget.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.autonavi.amapauto.MainMapActivity;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmapSchemaHelper;
import unnamed.AutoVersion;
import unnamed.AutoWidgetManager;
import unnamed.GoToHomeOrCopTypeAction;
import unnamed.JniContext;
import unnamed.NewProtocolManager;
import unnamed.PageJumpAction;
import unnamed.ProtocolProxy;
import unnamed.UiStateHolder;

@RunWith(RobolectricTestRunner.class)
public class AutoWidgetReceiverTest {

    @Test
    public void goHomeOrCompanyOpensThePlaceTheEnginePredicted() {
        AutoVersion.majorVersion = 600;
        Application app = RuntimeEnvironment.getApplication();
        JniContext.getInstance().initApplication(app);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeCompanyDispatchData company = new HomeCompanyDispatchData();
        company.type = 1;
        company.strEta = "25分钟";
        company.mainroadinfo = "北四环";
        company.totaldistance = 1000;
        TmcInfoData segment = new TmcInfoData();
        segment.distance = 1000;
        segment.status = 2;
        company.routeTMCSegmentData = new TmcInfoData[]{segment};

        AutoWidgetManager.getInstance().onHomeCompanyDispatch(company);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiStateHolder.isReady && UiStateHolder.icon != null);

        new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_GO_HOME_OR_COMPANY"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started.getDataString().contains("settingtype=2"));
    }

    /** A widget's link opens the map screen, which hands it to the engine; a later link comes through onNewIntent. */
    @Test
    public void widgetLinksReachTheMapScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_GO_HOME"));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), app.getPackageManager().resolveActivity(home, 0).activityInfo.name);

        // The engine is still loading, so each link waits in the queue for it.
        boolean ready = AndroidProtocolExe.isHmiSwtichReady;
        AndroidProtocolExe.isHmiSwtichReady = false;
        NewProtocolManager.getInstance().waitActionList.clear();
        ShadowChoreographer.setPaused(true);
        ActivityController<MainMapActivity> controller = Robolectric.buildActivity(MainMapActivity.class, home);
        try {
            controller.setup();
            assertTrue(NewProtocolManager.getInstance().waitActionList.get(0) instanceof GoToHomeOrCopTypeAction);

            new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_SET_DESTINATION"));
            controller.newIntent(shadowOf(app).getNextStartedActivity());
            assertTrue(NewProtocolManager.getInstance().waitActionList.get(0) instanceof PageJumpAction);
        } finally {
            controller.pause().stop().destroy();
            AndroidProtocolExe.isHmiSwtichReady = ready;
        }
    }

    /** With the engine ready, the home and company links tell it page types 1 and 2 (protocol 30010). */
    @Test
    public void homeAndCompanyLinksTellTheEngineTheirPageTypes() {
        Application app = RuntimeEnvironment.getApplication();
        new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_GO_HOME"));
        Intent home = shadowOf(app).getNextStartedActivity();
        new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_GO_COMPANY"));
        Intent company = shadowOf(app).getNextStartedActivity();
        List<JSONObject> sent = sentToReadyEngine(30010, home, company);
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0).optInt("mGoToPageType"));
        assertEquals(2, sent.get(1).optInt("mGoToPageType"));
    }

    /** A navi link's poiid reaches the engine's route request (protocol 30402) as the destination's POI id. */
    @Test
    public void naviLinkTellsTheEngineTheDestinationPoiId() {
        Intent navi = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "androidauto://navi?sourceApplication=Car&lat=30.2590&lon=120.1300&poiname=West%20Lake&poiid=B023B1ABCD"));
        JSONObject end = sentToReadyEngine(30402, navi).get(0).optJSONObject("endProtocolPoi");
        assertEquals("West Lake", end.optString("poiName"));
        assertEquals("B023B1ABCD", end.optString("poiId"));
    }

    /** A nearby search around a given point reaches the engine's around search (protocol 30301) with that point. */
    @Test
    public void nearbySearchTellsTheEngineTheRequestedPoint() {
        Application app = RuntimeEnvironment.getApplication();
        AmapSchemaHelper.searchNearbyPoi(app, "加油站", 30.259, 120.13, 1000);
        JSONObject search = sentToReadyEngine(30301, shadowOf(app).getNextStartedActivity()).get(0);
        assertEquals("加油站", search.optString("keywords"));
        assertEquals(30.259, search.optDouble("mylocLat"), 0);
        assertEquals(120.13, search.optDouble("mylocLon"), 0);
    }

    /**
     * Opens the map screen with the first link and hands it the later ones, with a 6.x engine that is
     * ready, and returns the data of the messages with the given protocol id that reach the engine.
     */
    private static List<JSONObject> sentToReadyEngine(int protocolId, Intent... links) {
        AutoVersion.majorVersion = 600;
        List<JSONObject> sent = new ArrayList<>();
        ProtocolProxy.instance = new ProtocolProxy() {
            @Override
            public void send(JsonParam param) {
                if (param.jsonHeader.protocolId == protocolId) {
                    sent.add(param.jsonHeader.data);
                }
            }
        };
        boolean ready = AndroidProtocolExe.isHmiSwtichReady;
        AndroidProtocolExe.isHmiSwtichReady = true;
        ShadowChoreographer.setPaused(true);
        ActivityController<MainMapActivity> controller = Robolectric.buildActivity(MainMapActivity.class, links[0]);
        try {
            controller.setup();
            for (int i = 1; i < links.length; i++) {
                controller.newIntent(links[i]);
            }
            return sent;
        } finally {
            controller.pause().stop().destroy();
            AndroidProtocolExe.isHmiSwtichReady = ready;
            ProtocolProxy.instance = null;
        }
    }
}
