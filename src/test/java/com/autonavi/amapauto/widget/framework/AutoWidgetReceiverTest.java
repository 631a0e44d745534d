package com.autonavi.amapauto.widget.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.autonavi.amapauto.MainMapActivity;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        AutoVersion.majorVersion = 600;
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> pageTypes = new ArrayList<>();
        ProtocolProxy.instance = new ProtocolProxy() {
            @Override
            public void send(JsonParam param) {
                if (param.jsonHeader.protocolId == 30010) {
                    pageTypes.add(param.jsonHeader.data.optInt("mGoToPageType"));
                }
            }
        };
        boolean ready = AndroidProtocolExe.isHmiSwtichReady;
        AndroidProtocolExe.isHmiSwtichReady = true;
        ShadowChoreographer.setPaused(true);
        new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_GO_HOME"));
        ActivityController<MainMapActivity> controller =
                Robolectric.buildActivity(MainMapActivity.class, shadowOf(app).getNextStartedActivity());
        try {
            controller.setup();
            new AutoWidgetReceiver().onReceive(app, new Intent("com.autonavi.amapauto.AUTO_WIDGET_GO_COMPANY"));
            controller.newIntent(shadowOf(app).getNextStartedActivity());
            assertEquals(Arrays.asList(1, 2), pageTypes);
        } finally {
            controller.pause().stop().destroy();
            AndroidProtocolExe.isHmiSwtichReady = ready;
            ProtocolProxy.instance = null;
        }
    }
}
