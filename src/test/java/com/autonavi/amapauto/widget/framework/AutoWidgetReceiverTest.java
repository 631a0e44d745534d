package com.autonavi.amapauto.widget.framework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AutoVersion;
import unnamed.AutoWidgetManager;
import unnamed.JniContext;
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
}
