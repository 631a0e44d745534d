/*
 * Handles a Parcel request to send a display's content to the background and answers with a Parcel
 * reply. For display 0 the whole task is moved back through GAdaAndroid. For any other display,
 * the activity registered for it in DISPLAY_ACTIVITY_MAP is finished. The reply echoes the request
 * id with a success flag.
 */
package com.autonavi.amapauto.jni;

import android.app.Activity;
import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.Logger;

public class RequestDisplayMoveBack {

    public static final int DISPLAY_MAIN = 0;

    public static final int WELL_DONE = 0;

    public static final String TAG = "RequestDisplayMoveBack";

    /**
     * Maps a display id to the activity shown on it. Weak references let a finished activity be
     * collected, so a lookup can hold a reference whose target is already gone.
     */
    public static volatile HashMap<Integer, WeakReference<Activity>> DISPLAY_ACTIVITY_MAP = new HashMap<>();

    public static Parcel notifyDisplayMoveBack(Parcel paramParcel) {
        paramParcel.setDataPosition(0);
        RequestMoveBackParams requestMoveBackParams = RequestMoveBackParams.CREATOR.createFromParcel(paramParcel);
        ResponseMoveBackParams responseMoveBackParams = notifyDisplayMoveBackImpl(requestMoveBackParams);
        // The incoming parcel is recycled here, so the caller must not use it afterwards. The
        // reply goes into a new parcel, rewound to position 0 for reading.
        paramParcel.recycle();
        if (responseMoveBackParams == null)
            return null;
        paramParcel = Parcel.obtain();
        responseMoveBackParams.writeToParcel(paramParcel, 0);
        paramParcel.setDataPosition(0);
        return paramParcel;
    }

    public static ResponseMoveBackParams notifyDisplayMoveBackImpl(RequestMoveBackParams params) {
        ResponseMoveBackParams Reponse = new ResponseMoveBackParams();
        // A null request gets a reply with requestId 0 and success false.
        if (params == null)
            return Reponse;
        Reponse.requestId = params.requestId;
        if (params.displayId == 0) {
            boolean bool;
            // A zero return from moveTaskToBack counts as success. The main-display path returns
            // before the log line at the end.
            if (GAdaAndroid.moveTaskToBack() == 0) {
                bool = true;
            } else {
                bool = false;
            }
            Reponse.success = bool;
            return Reponse;
        }
        if (DISPLAY_ACTIVITY_MAP != null) {
            WeakReference<Activity> weakReference = DISPLAY_ACTIVITY_MAP.get(params.displayId);
            // An unregistered display id or a collected activity leaves success false, and no
            // error is raised.
            if (weakReference != null) {
                Activity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                    Reponse.success = true;
                    Logger.log(TAG, "activity.finish & activity:" + activity.getLocalClassName(), new Object[0]);
                }
            }
        }
        Logger.log(TAG, "notifyDisplayMoveBackImpl requestId:" + Reponse.requestId + ",success=" + Reponse.success, new Object[0]);
        return Reponse;
    }
}
