package com.autonavi.amapauto.ar.camera;

import androidx.annotation.Keep;

/**
 * What the engine asks of the AR camera: frame size and pixel format (ImageFormat).
 */
@Keep
public class ArCameraParam {
    public int width;
    public int height;
    public int format;

    @Override
    public String toString() {
        return "ArCameraParam{width=" + width + ", height=" + height + ", format=" + format + "}";
    }
}
