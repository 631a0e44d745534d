package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.widget.jni.AndroidWidgetNavi;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.autofloat.FloatWindowManagerNative;
import com.autonavi.autofloat.FloatWindowService;
import com.autonavi.autofloat.views.HorizionalLaneBarViewAfv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagerTest {
    public DriveTbtInfoWidget card;

    @Before
    public void showDriveWindow() {
        AutoVersion.majorVersion = 600;
        Application app = RuntimeEnvironment.getApplication();
        JniContext.getInstance().initApplication(app);
        Intent start = new Intent(app, FloatWindowService.class).putExtra("bundle_layout_type", 1);
        Robolectric.buildService(FloatWindowService.class, start).create().startCommand(0, 1);
        assertTrue(FloatWindowManager.getInstance().isShowing());
        card = (DriveTbtInfoWidget) FloatWindowManager.getInstance().floatView;
    }

    @Test
    public void guidanceUpdateReachesTheDriveCard() {
        GuideInfoProtocolData guide = new GuideInfoProtocolData();
        guide.type = 0;
        guide.segRemainDisAuto = "1.2公里";
        FloatWindowManagerNative.dispatchFloatGuideInfo(false, guide);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1.2", card.views.distanceText.getText().toString());
        assertEquals("公里", card.views.meterText.getText().toString());
    }

    @Test
    public void countedCameraTakesThePlaceOfAnUncountedOne() {
        GuideInfoProtocolData guide = new GuideInfoProtocolData();
        guide.type = 0;
        guide.segRemainDisAuto = "1.2公里";
        guide.cameraIndex = 0;
        guide.cameraType = 14; // not counted, with the penalty mark
        guide.cameraDist = 100;
        guide.isCameraPenalty = true;
        guide.cameraExtraIndex = 1;
        guide.cameraExtraType = 1;
        guide.cameraExtraDist = 300;
        guide.cameraExtraSpeed = 60;
        FloatWindowManagerNative.dispatchFloatGuideInfo(false, guide);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, card.views.eyeTwoContainer.getVisibility());
        assertEquals("300米", card.views.eyeTwoDistanceText.getText().toString());
    }

    @Test
    public void tollGateLanesAreFoldedToFitTheBar() {
        guidanceUpdateReachesTheDriveCard();
        LaneInfo tollGate = new LaneInfo();
        tollGate.type = 1;
        tollGate.tollGate = new int[]{1, 1, 1, 1, 1, 2, 2, 2, 2, 2};
        AndroidWidgetNavi.onShowNaviLaneInfo(0, tollGate);
        shadowOf(Looper.getMainLooper()).idle();

        HorizionalLaneBarViewAfv bar = (HorizionalLaneBarViewAfv) card.views.laneTrafficBg;
        assertEquals(6, LaneGroup.getMergeTotals(bar.laneItems));
        assertEquals(1, card.views.trafficContainer.getChildCount());
    }
}
