/*
 * Routes road map images from native code to two listeners and sends visibility requests back. A
 * received parcel is decoded into a RoadMapImgResponse and handed on by type: types 0 and 1 go to
 * floatHandler, type 2 to widgetHandler. Outgoing RoadMapVisibleRequest objects are written into a
 * temporary parcel for the native sendRoadMapVisible. getCustomRoundBitmap is a separate helper
 * that clips a bitmap to rounded bottom corners.
 */
package com.autonavi.amapauto.jni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;

import unnamed.AutoWidgetUtils;
import unnamed.DimenIds;
import unnamed.JniContext;
import unnamed.Logger;

public class RoadMapInteract {
    public static final String TAG = "RoadMapInteract";

    /**
     * Starts as the AutoWidgetUtils listener at class load. Either handler can be replaced or set
     * to null, and a null handler simply drops its images.
     */
    public static ImgHandler widgetHandler = AutoWidgetUtils.roadLineListener;

    public static ImgHandler floatHandler;

    public static Bitmap getCustomRoundBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        // Returns a new bitmap of the same size and config. The input bitmap is only read, and
        // null input gives null.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmap1);
        // The corner radius comes from a dimension resource in pixels, so it follows screen
        // density.
        int i = JniContext.getInstance().getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_12);
        float fi = i;
        // only the bottom corners are rounded
        float[] arrayOfFloat = new float[8];
        // Radii are x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so only
        // slots 4 to 7 are non-zero.
        arrayOfFloat[0] = 0;
        arrayOfFloat[1] = 0;
        arrayOfFloat[2] = 0;
        arrayOfFloat[3] = 0;
        arrayOfFloat[4] = fi;
        arrayOfFloat[5] = fi;
        arrayOfFloat[6] = fi;
        arrayOfFloat[7] = fi;
        Paint paint = new Paint();
        // Alpha 230 of 255 draws the copied image slightly transparent.
        paint.setAlpha(230);
        Path path = new Path();
        RectF rectF = new RectF(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        path.addRoundRect(rectF, arrayOfFloat, Path.Direction.CW);
        // Clipping before drawing means pixels outside the rounded path are not drawn into the new
        // bitmap.
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();
        return bitmap1;
    }

    public static native void sendRoadMapVisible(Parcel paramParcel);

    public static void notifyRoadMapImg(Parcel paramParcel) {
        paramParcel.setDataPosition(0);
        RoadMapImgResponse roadMapImgResponse = RoadMapImgResponse.CREATOR.createFromParcel(paramParcel);
        // The parcel is read from its start and recycled before dispatch, so the caller must not
        // touch it afterwards.
        paramParcel.recycle();
        notifyRoadMapImgImpl(roadMapImgResponse);
    }

    public static void notifyRoadMapImgImpl(RoadMapImgResponse paramRoadMapImgResponse) {
        Logger.log("RoadMapInteract", "notifyRoadMapImgImpl roadMapImgResponse:{?}", new Object[] { paramRoadMapImgResponse });
        if (paramRoadMapImgResponse != null) {
            switch (paramRoadMapImgResponse.type) {
                case 0:
                case 1:
                    // The field is read into a local once, so the null check and the call use the
                    // same handler even if the field changes in between.
                    ImgHandler floatHandler = RoadMapInteract.floatHandler;
                    if (floatHandler != null)
                        floatHandler.onImageReceived(paramRoadMapImgResponse.roadmap, paramRoadMapImgResponse.width, paramRoadMapImgResponse.height);
                    break;
                case 2:
                    ImgHandler widgetHandler = RoadMapInteract.widgetHandler;
                    if (widgetHandler != null)
                        widgetHandler.onImageReceived(paramRoadMapImgResponse.roadmap, paramRoadMapImgResponse.width, paramRoadMapImgResponse.height);
                    break;
                // Any other type value is ignored.
                default:
                    break;
            }
        }
    }

    public static void sendRoadMapVisibleImpl(RoadMapVisibleRequest paramRoadMapVisibleRequest) {
        Logger.log("RoadMapInteract", "sendRoadMapVisibleImpl roadMapVisibleRequest:{?}", new Object[] { paramRoadMapVisibleRequest });
        if (paramRoadMapVisibleRequest != null) {
            Parcel parcel = Parcel.obtain();
            paramRoadMapVisibleRequest.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            sendRoadMapVisible(parcel);
            // The temporary parcel is rewound before the native call and recycled right after, so
            // the native side has to use its contents during the call.
            parcel.recycle();
        }
    }

    /**
     * Receivers get the raw bytes together with width and height as sent; nothing in this class
     * decodes them.
     */
    public static interface ImgHandler {
        void onImageReceived(byte[] param1ArrayOfbyte, int param1Int1, int param1Int2);
    }
}
