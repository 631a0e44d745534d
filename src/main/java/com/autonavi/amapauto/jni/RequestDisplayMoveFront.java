/*
 * Brings the page for a requested screen to the front. A Parcel request is unpacked, its logical
 * displayId is mapped to one of four activity classes, and an intent for that class is started
 * through the JniContext context. On API 26 and above, the co-driver and main screens get launch
 * options that pin the activity to a given display. The reply parcel echoes the request id and
 * whether an activity was started.
 */
package com.autonavi.amapauto.jni;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import unnamed.JniContext;
import unnamed.Logger;

public class RequestDisplayMoveFront {
    /**
     * Logical screen codes carried in displayId. They are separate from the Android display ids
     * used with setLaunchDisplayId.
     */
    public static final int MULTI_SCREEN_CLUSTER = 1001;

    public static final int MULTI_SCREEN_CODRIVER = 1002;

    /**
     * Fallback display for the co-driver screen when the request has no positive rawDisplayId.
     */
    public static final int MULTI_SCREEN_CODRIVER_DISPLAY_ID = 2;

    public static final int MULTI_SCREEN_MAIN = 1000;

    public static final int MULTI_SCREEN_MAIN_DISPLAY_ID = 0;

    public static final int MULTI_SCREEN_SDS = 1003;

    public static final String TAG = "RequestDisplayMoveFront";

    public static Parcel notifyDisplayMoveFront(Parcel paramParcel) {
        paramParcel.setDataPosition(0);
        RequestMoveFrontParams requestMoveFrontParams = RequestMoveFrontParams.CREATOR.createFromParcel(paramParcel);
        ResponseMoveFrontParams responseMoveFrontParams = notifyDisplayMoveFrontImpl(requestMoveFrontParams);
        // The input parcel is recycled as on the move-back path, so callers must not reuse it; the
        // reply is a fresh parcel rewound to 0.
        paramParcel.recycle();
        if (responseMoveFrontParams == null)
            return null;
        paramParcel = Parcel.obtain();
        responseMoveFrontParams.writeToParcel(paramParcel, 0);
        paramParcel.setDataPosition(0);
        return paramParcel;
    }

    /**
     * 按请求的屏幕将对应页面拉到前台
     * @param paramRequestMoveFrontParams 请求参数
     * @return 响应结果
     */
    public static ResponseMoveFrontParams notifyDisplayMoveFrontImpl(RequestMoveFrontParams paramRequestMoveFrontParams) {
        Logger.log(TAG, "notifyDisplayMoveFrontImpl requestMoveFrontParams:{?}", new Object[] { paramRequestMoveFrontParams });
        ResponseMoveFrontParams responseMoveFrontParams = new ResponseMoveFrontParams();
        // A null request returns requestId 0 and success false without starting anything.
        if (paramRequestMoveFrontParams == null)
            return responseMoveFrontParams;
        responseMoveFrontParams.requestId = paramRequestMoveFrontParams.requestId;
        String str = null;
        // 多屏id
        switch (paramRequestMoveFrontParams.displayId) {
            case MULTI_SCREEN_MAIN:
                str = "com.autonavi.amapauto.MainMapActivity";
                break;
            case MULTI_SCREEN_CLUSTER:
                str = "com.autonavi.amapauto.business.factory.preassemble.activityview.ClusterActivity";
                break;
            case MULTI_SCREEN_CODRIVER:
                str = "com.autonavi.amapauto.business.factory.preassemble.activityview.CodriverActivity";
                break;
            case MULTI_SCREEN_SDS:
                str = "com.autonavi.amapauto.business.factory.preassemble.activityview.SDSActivity";
                break;
            default:
                break;
        }
        // 跳转客户端显示
        if (!TextUtils.isEmpty(str)) {
            Intent intent = new Intent();
            // The component is resolved inside this app's own package, taken from the JniContext
            // context.
            intent.setComponent(new ComponentName(JniContext.getInstance().getContext().getPackageName(), str));
            intent.addFlags(268435456);
            if (Build.VERSION.SDK_INT >= 26 && paramRequestMoveFrontParams.displayId == MULTI_SCREEN_CODRIVER) {
                ActivityOptions activityOptions = ActivityOptions.makeBasic();
                int i = paramRequestMoveFrontParams.rawDisplayId;
                // Example: rawDisplayId 5 launches on display 5, while 0 or -1 falls back to
                // display 2.
                if (i <= 0)
                    i = MULTI_SCREEN_CODRIVER_DISPLAY_ID;
                activityOptions = activityOptions.setLaunchDisplayId(i);
                JniContext.getInstance().getContext().startActivity(intent, activityOptions.toBundle());
            } else if (Build.VERSION.SDK_INT >= 26 && paramRequestMoveFrontParams.displayId == MULTI_SCREEN_MAIN) {
                JniContext
                        .getInstance().getContext()
                        .startActivity(intent,
                                ActivityOptions
                                        .makeBasic()
                                        .setLaunchDisplayId(MULTI_SCREEN_MAIN_DISPLAY_ID)
                                        .toBundle());
            } else {
                JniContext.getInstance().getContext().startActivity(intent);
            }
            // success only records that startActivity returned; an exception thrown by it
            // propagates to the caller instead.
            responseMoveFrontParams.success = true;
        }
        Logger.log(TAG, "notifyDisplayMoveBackImpl requestId:" + responseMoveFrontParams.requestId + ",success=" + responseMoveFrontParams.success, new Object[0]);
        return responseMoveFrontParams;
    }
}
