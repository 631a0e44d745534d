package unnamed;

import android.graphics.Bitmap;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.widget.framework.mode.CameraInfo;
import com.autonavi.amapauto.widget.jni.LightBarItem;
import com.autonavi.amapauto.widget.jni.NaviCamera;
import com.autonavi.amapauto.widget.jni.NaviInfo;

import java.util.List;

/**
 * The latest guidance, lane, camera and traffic data that the home-screen widgets draw from. The
 * engine's callbacks write it, the widget providers read it when a broadcast tells them to
 * update. Lane and traffic bitmaps are shown once and then cleared.
 */
public final class NaviData {
    public static volatile List<NaviInfo> naviInfoList;
    public static volatile GuideInfoProtocolData guideInfoData;
    public static volatile List<NaviCamera> naviCameraList;
    public static volatile CameraInfo cameraInfo;

    public static volatile int[] backLane;
    public static volatile int[] frontLane;
    public static volatile int[] extFlags;
    public static volatile boolean[] recommend;
    public static volatile Bitmap roadLineBitmap;
    public static volatile Bitmap prevRoadLineBitmap;

    public static volatile List<LightBarItem> tmcItems;
    public static volatile int tmcTotalDistance;
    public static volatile int tmcResiDistance;
    public static volatile long tmcUpdateTime;
    public static volatile Bitmap tmcBitmap;
    public static volatile Bitmap prevTmcBitmap;

    public static void clearRoadLineBitmap() {
        roadLineBitmap = null;
    }

    public static void clearTrafficBarBitmap() {
        tmcBitmap = null;
    }

    public static void clearTmcItems() {
        tmcItems = null;
    }

    /**
     * Drops the previous traffic bar before a new one takes its place.
     */
    public static void releaseOldBitmaps() {
        prevTmcBitmap = null;
    }

    /**
     * Draws the traffic bar again from the stored segments and marks it fresh.
     */
    public static void refreshTraffic() {
        tmcUpdateTime = System.currentTimeMillis();
        AutoWidgetManager.getInstance().refreshBitmaps();
    }

    public static synchronized void clearAll() {
        naviInfoList = null;
        guideInfoData = null;
        naviCameraList = null;
        cameraInfo = null;
        backLane = null;
        frontLane = null;
        extFlags = null;
        recommend = null;
        roadLineBitmap = null;
        prevRoadLineBitmap = null;
        tmcItems = null;
        tmcUpdateTime = 0L;
        tmcBitmap = null;
        prevTmcBitmap = null;
    }
}
